/*
 * Book load states: Initial before any request, Loading, Success with BookDto items, Error with a
 * message.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.BookDto

sealed class FetchBooks {

    data object Initial : FetchBooks()
    data object Loading : FetchBooks()
    data class Success(val books: List<BookDto>) : FetchBooks()
    data class Error(val error: String) : FetchBooks()
}
