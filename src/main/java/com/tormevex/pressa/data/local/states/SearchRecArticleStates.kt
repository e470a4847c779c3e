/*
 * Tracks article recommendations through initial, loading, success and error cases; only Success
 * holds the articles, and Error a message.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Article

sealed class SearchRecArticleStates {
    data object Initial : SearchRecArticleStates()
    data object Loading : SearchRecArticleStates()
    data class Success(val articles: List<Article>) : SearchRecArticleStates()
    data class Error(val error: String) : SearchRecArticleStates()
}
