/*
 * Pages one category's news, with ALL mapped to the backend's 0 through listCategory before every
 * fetch.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.BaseNews

class NewsSource(
    private val categoryId: Int,
    val fetchNews: suspend (categoryId: Int, offset: Int, limit: Int) -> List<BaseNews>
) : OffsetSource<BaseNews>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchNews(listCategory(categoryId), offset, limit)
}
