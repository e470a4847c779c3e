/*
 * Holds one magazine entry from a search response, mapping snake_case JSON keys onto properties;
 * only description may be null or absent.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchMagazine(
    val id: Int,
    @Json(name = "category_id") val catId: Int,
    val name: String,
    @Json(name = "query") val query: String,
    val description: String?,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "last_issue") val lastIssue: LastIssue,
)
