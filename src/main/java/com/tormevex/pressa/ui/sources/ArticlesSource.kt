package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.data.remote.dto.Article

/**
 * ALL pages category 0, the backend's list of every category, as NewsSource does.
 */
class ArticlesSource(
    private val categoryId: Int,
    val fetchArticles: suspend (categoryId: Int, offset: Int, limit: Int) -> List<Article>
) : OffsetSource<Article>() {
    override suspend fun fetch(offset: Int, limit: Int) =
        fetchArticles(if (categoryId == ContentCategory.ALL.catId) 0 else categoryId, offset, limit)
}
