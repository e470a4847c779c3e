package com.tormevex.pressa.data.local.database

import com.tormevex.pressa.data.remote.dto.MagazineFilter

/**
 * Builds a MagazineFilter from only the id and name.
 */
fun OfflineMagazineFilter.convertToMagazineFilter(): MagazineFilter {
    return MagazineFilter(
        id = id,
        name = name
    )
}
