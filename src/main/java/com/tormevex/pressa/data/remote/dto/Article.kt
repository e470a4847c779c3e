/*
 * Holds one article as decoded from JSON: the ids and names of its magazine, issue and category,
 * image URLs, title, short and full text, publication data, bookmark state and similar articles.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Article (
    val id: Int,
    @Json(name = "journal_id")
    val magazineId: Int,
    @Json(name = "journal_name")
    val magazineName: String,
    @Json(name = "issue_id")
    val issueId: Int,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String?,
    @Json(name = "created_at")
    val creationDate: String?,
    val image: String,
    @Json(name = "small_image")
    val smallImage: String,
    val title: String,
    @Json(name = "short_text")
    val shortText: String,
    val text: String,
    @Json(name = "in_bookmark")
    var isInBookmark: Boolean?,
    @Json(name = "published_at")
    val publishedAt: String,
    @Json(name = "similar")
    val similarArticles: List<BaseArticle>?
)
