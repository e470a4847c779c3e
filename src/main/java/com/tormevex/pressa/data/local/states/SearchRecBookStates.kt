/*
 * Tracks book recommendations through four cases, where only Success carries the BookDto list and
 * Error a message.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.BookDto

sealed class SearchRecBookStates {
    data object Initial : SearchRecBookStates()
    data object Loading : SearchRecBookStates()
    data class Success(val books: List<BookDto>) : SearchRecBookStates()
    data class Error(val error: String) : SearchRecBookStates()
}
