/*
 * Pages the article history and sends the same filter body with every load, after the offset and
 * limit.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.FilterHistoryBody

class ArticleHistorySource(
    private val filters: FilterHistoryBody,
    val fetchHistory: suspend (offset: Int, limit: Int, filters: FilterHistoryBody) -> List<Article>
) : OffsetSource<Article>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchHistory(offset, limit, filters)
}
