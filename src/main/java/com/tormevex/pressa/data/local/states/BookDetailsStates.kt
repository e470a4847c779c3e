/*
 * Closed set of book-details states; only Success carries data: one BookDto plus a list of further
 * BookDto.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.BookDto

sealed class BookDetailsStates {
    data object Loading : BookDetailsStates()
    data object Initial : BookDetailsStates()
    data class Success(val bookDetails: BookDto, val books: List<BookDto>) :
        BookDetailsStates()
}
