/*
 * Sealed load states for articles: idle, in progress, a loaded Article list, or an error message
 * string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Article

sealed class FetchArticles {
    data object Initial : FetchArticles()
    data object Loading : FetchArticles()
    data class Success(val articles: List<Article>) : FetchArticles()
    data class Error(val error: String) : FetchArticles()
}
