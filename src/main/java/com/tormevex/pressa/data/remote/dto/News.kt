/*
 * Holds one news item from JSON, with @Json mapping snake_case keys such as publish_date and
 * catgory_name onto the properties.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * body is the only var, so it can be reassigned after parsing; every property has a non-null type.
 */
@JsonClass(generateAdapter = true)
data class News(
    val id: Int,
    @Json(name = "publish_date") val publishDate: String,
    @Json(name = "reading_time") val readingTime: Int,
    val description: String,
    var body: String,
    val src: String,
    val preview: String,
    val image: String,
    val ago: String,
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "catgory_name") val categoryName: String,
    @Json(name = "in_bookmark") val inBookmark: Boolean,
    @Json(name = "another_news")
    val anotherNews: List<BaseNews>,
)
