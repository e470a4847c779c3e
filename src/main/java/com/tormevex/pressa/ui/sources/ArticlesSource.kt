/*
 * Pages one category's articles, with ALL mapped through listCategory before every fetch.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.Article

class ArticlesSource(
    private val categoryId: Int,
    val fetchArticles: suspend (categoryId: Int, offset: Int, limit: Int) -> List<Article>
) : OffsetSource<Article>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchArticles(listCategory(categoryId), offset, limit)
}
