/*
 * Pages the books of one genre. OffsetSource treats a null result from fetchBooks as an empty,
 * final page.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.BookDto

/**
 * An empty genre hash lists every book.
 */
class BooksSource(
    private val genre: String,
    val fetchBooks: suspend (genre: String, offset: Int, limit: Int) -> List<BookDto>?
) : OffsetSource<BookDto>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchBooks(genre, offset, limit)
}
