/*
 * Pages book search results for one fixed query, passing the paging limit as the search's count.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.SearchBook

class BookSearchSource(
    private val query: String,
    val search: suspend (query: String, offset: Int, count: Int) -> List<SearchBook>
) : OffsetSource<SearchBook>() {
    override suspend fun fetch(offset: Int, limit: Int) = search(query, offset, limit)
}
