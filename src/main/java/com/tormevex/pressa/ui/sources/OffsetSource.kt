package com.tormevex.pressa.ui.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tormevex.pressa.common.ContentCategory

/**
 * The paging the backend lists share: the key is the offset of the first row to load, each load
 * asks for params.loadSize rows, and a short or empty page is the last one.
 */
abstract class OffsetSource<T : Any> : PagingSource<Int, T>() {

    abstract suspend fun fetch(offset: Int, limit: Int): List<T>?

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val offset = params.key ?: 0
            val items = fetch(offset, params.loadSize).orEmpty()
            LoadResult.Page(
                data = items,
                prevKey = null,
                nextKey = if (items.size < params.loadSize) null else offset + items.size
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // A refresh always restarts from the first row.
        return null
    }
}

/**
 * The category an article or news list asks the backend for: ALL becomes 0, the backend's list of
 * every category.
 */
internal fun listCategory(categoryId: Int) = if (categoryId == ContentCategory.ALL.catId) 0 else categoryId
