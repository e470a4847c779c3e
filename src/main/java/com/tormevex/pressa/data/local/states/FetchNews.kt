/*
 * Sealed states for a news request: not started, loading, failed with a message, or loaded with
 * the list.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.BaseNews

sealed class FetchNews {
    data object Initial: FetchNews()
    data object Loading: FetchNews()
    data class Error(val error: String): FetchNews()
    data class Success(val news: List<BaseNews>): FetchNews()
}
