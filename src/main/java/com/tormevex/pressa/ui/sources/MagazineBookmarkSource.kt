/*
 * Pages bookmarked magazines forward only, asking the injected fetch function for 16 items per
 * page with the stored filters and turning any thrown exception into a load error.
 */
package com.tormevex.pressa.ui.sources

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tormevex.pressa.data.remote.dto.FilterBookmarkBody
import com.tormevex.pressa.data.remote.dto.MagazineExt

class MagazineBookmarkSource(
    private val filters: FilterBookmarkBody,
    val getMagazineBookmark: suspend (start: Int, limit: Int, filters: FilterBookmarkBody) -> List<MagazineExt>
) : PagingSource<Int, MagazineExt>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MagazineExt> {
        return try {
            // A null key means the first load; page 2 asks for items from offset 32.
            val currentIndex = params.key ?: 0
            val articles = getMagazineBookmark(
                currentIndex * 16,
                16,
                filters
            )
            LoadResult.Page(
                data = articles,
                prevKey = null,
                nextKey = if (articles.isEmpty() || articles.size < 12) null
                else currentIndex + 1
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, MagazineExt>): Int? {
        // Null makes every refresh restart from page 0.
        return null
    }
}
