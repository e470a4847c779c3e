package com.tormevex.pressa.ui.sources

import com.tormevex.pressa.data.remote.dto.MagazineFilter

/**
 * The magazines a history list can be filtered by.
 */
class FiltrationSource(
    val fetchFilters: suspend (offset: Int, limit: Int) -> List<MagazineFilter>
) : OffsetSource<MagazineFilter>() {
    override suspend fun fetch(offset: Int, limit: Int) = fetchFilters(offset, limit)
}
