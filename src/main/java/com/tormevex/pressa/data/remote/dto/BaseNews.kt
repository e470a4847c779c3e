/*
 * Holds one news item parsed from JSON. Every property is required and non-null, and the @Json
 * names bind snake_case keys, spelled exactly as written, to the camelCase properties.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseNews(
    val id: Int,
    @Json(name = "publish_date")
    val publishDate: String,
    @Json(name = "reading_time")
    val readingTime: Int,
    val description: String,
    val src: String,
    val preview: String,
    val image: String,
    val ago: String,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "catgory_name")
    val categoryName: String,
    @Json(name = "in_bookmark")
    val inBookmark: Boolean
)
