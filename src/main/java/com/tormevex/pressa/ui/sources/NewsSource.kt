package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.data.remote.dto.BaseNews

/**
 * ALL pages category 0, the backend's list of every category, as the home feed asks for it.
 */
class NewsSource(
    private val categoryId: Int,
    val fetchNews: suspend (categoryId: Int, offset: Int, limit: Int) -> List<BaseNews>
) : OffsetSource<BaseNews>() {
    override suspend fun fetch(offset: Int, limit: Int) =
        fetchNews(if (categoryId == ContentCategory.ALL.catId) 0 else categoryId, offset, limit)
}
