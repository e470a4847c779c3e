/*
 * Pages magazines through one of three fetchers, chosen by the category id held by this instance.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.data.remote.dto.Magazine

/**
 * ALL pages the top list, REC_MAG the recommended one, and any other id that category.
 */
class MagazinesSource(
    private val categoryId: Int,
    val fetchTopMagazines: suspend (offset: Int, limit: Int) -> List<Magazine>,
    val fetchRecMagazines: suspend (offset: Int, limit: Int) -> List<Magazine>,
    val fetchNormalMagazines: suspend (categoryId: Int, offset: Int, limit: Int) -> List<Magazine>
) : OffsetSource<Magazine>() {
    /**
     * The id is compared with the catId values on every load. ALL uses the top list and REC_MAG
     * the recommended list, and neither is sent a category. Any other id goes to
     * fetchNormalMagazines as it is, without listCategory.
     */
    override suspend fun fetch(offset: Int, limit: Int) = when (categoryId) {
        ContentCategory.ALL.catId -> fetchTopMagazines(offset, limit)
        ContentCategory.REC_MAG.catId -> fetchRecMagazines(offset, limit)
        else -> fetchNormalMagazines(categoryId, offset, limit)
    }
}
