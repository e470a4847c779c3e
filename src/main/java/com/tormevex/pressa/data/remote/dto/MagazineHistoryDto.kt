/*
 * Holds a magazine's id, name and one LastIssue, with a generated Moshi adapter.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineHistoryDto(
    val id: Int,
    val name: String,
    val issue : LastIssue
)
