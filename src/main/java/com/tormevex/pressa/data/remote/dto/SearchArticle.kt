/*
 * Models one article result from a search response for Moshi, mapping snake_case JSON keys to
 * properties via @Json.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or defaulted, so parsing needs all twelve keys.
 */
@JsonClass(generateAdapter = true)
data class SearchArticle(
    var id: Int,
    @Json(name = "journal_id") val magazineId: Int,
    @Json(name = "journal_name") val magazineName: String,
    @Json(name = "issue_id") val issueId: Int,
    @Json(name = "category_id") val categoryId: Int,
    val query: String,
    val image: String,
    @Json(name = "small_image") val smallImage: String,
    val title: String,
    @Json(name = "short_text") val shortText: String,
    val text: String,
    @Json(name = "published_at") val publishedAt: String,
)
