/*
 * Holds one article summary. Where @Json names a key, the JSON key differs from the Kotlin name,
 * for example journal_id for magazineId. BaseArticleJsonAdapter maps these keys both ways and
 * requires every field.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseArticle(
    val id: Int,
    @Json(name = "journal_id")
    val magazineId: Int,
    @Json(name = "journal_name")
    val magazineName: String,
    @Json(name = "issue_id")
    val issueId: Int,
    @Json(name = "category_id")
    val categoryId: Int,
    val image: String,
    @Json(name = "small_image")
    val smallImage: String,
    val title: String,
    @Json(name = "published_at")
    val publishedAt: String,
)
