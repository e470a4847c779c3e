/*
 * Holds a record with its journal, category, bookmark flag and list of MagazinePage entries,
 * mapping snake_case JSON keys onto camelCase properties, all non-null.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazinePages(
    val id: Int,
    val name: String,
    @Json(name = "journal_id") val journalId: Int,
    @Json(name = "journal_name") val journalName: String,
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "in_bookmark") val inBookMark: Boolean,
    val pages: List<MagazinePage>
)
