/*
 * Holds one issue record; @Json maps the snake_case keys to camelCase properties, and only
 * inBookmark may be null.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * LastIssueJsonAdapter reads and writes this class with the same key names, so a renamed key or an
 * added property must be matched there.
 */
@JsonClass(generateAdapter = true)
data class LastIssue(
    val id: Int,
    val name: String,
    @Json(name = "has_articles")    val hasArticles: Boolean,
    @Json(name = "amount_of_pages") val pagesAmount: Int,
    val year: Int,
    @Json(name = "release_date")    val releaseDate: String,
    @Json(name = "released_at")     val releasedAt: String,
    val cover: String,
    @Json(name = "thumb_mobile")    val thumbMobile: String,
    @Json(name = "cover_mobile")    val coverMobile: String,
    @Json(name = "journal_id")      val journalId: Int,
    @Json(name = "in_bookmark")     val inBookmark: Boolean?,
    @Json(name = "free_issue")      val isFreeIssue: Boolean,
)
