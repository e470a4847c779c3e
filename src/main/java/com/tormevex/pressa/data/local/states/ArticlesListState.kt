/*
 * Sealed set of states for an article list screen, where Success carries the loaded articles and
 * Error a message string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Article

sealed class ArticlesListState {
    data object Initial: ArticlesListState()
    data object Loading: ArticlesListState()
    data object Empty: ArticlesListState()
    data class Error(val error: String): ArticlesListState()
    data class Success(val articles: List<Article>): ArticlesListState()
}
