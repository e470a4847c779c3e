/*
 * Passes each page's offset and limit unchanged to fetchMagazines; OffsetSource does the paging.
 */
package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.Magazine

/**
 * The magazines recommended beside one magazine.
 */
class MagazineSource(
    val fetchMagazines: suspend (offset: Int, limit: Int) -> List<Magazine>
) : OffsetSource<Magazine>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchMagazines(offset, limit)
}
