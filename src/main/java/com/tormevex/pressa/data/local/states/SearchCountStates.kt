/*
 * Models a search-count lookup as one of four cases; only Success carries the per-type counts and
 * total.
 */
package com.tormevex.pressa.data.local.states

sealed class SearchCountStates {
    data object Initial : SearchCountStates()
    data object Loading : SearchCountStates()
    data class Success(
        val booksCount: Int,
        val magazinesCount: Int,
        val articlesCount: Int,
        val total: Int
    ) : SearchCountStates()

    /**
     * The failure case keeps only a message string and no counts.
     */
    data class Error(val error: String) : SearchCountStates()
}
