package com.tormevex.pressa.data.local.database

import com.tormevex.pressa.data.remote.dto.MagazineFilter

/**
 * One downloaded issue's magazine id and name, as the offline DAO selects them.
 */
data class OfflineMagazineFilter(
    val id: Int,
    val name: String,
)

/**
 * Builds a MagazineFilter from only the id and name.
 */
fun OfflineMagazineFilter.convertToMagazineFilter(): MagazineFilter {
    return MagazineFilter(
        id = id,
        magazineName = name
    )
}
