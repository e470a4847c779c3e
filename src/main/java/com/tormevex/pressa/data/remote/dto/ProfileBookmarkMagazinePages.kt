/*
 * JSON model of one bookmarked page: ids, page number, whether it has an article, issue and
 * journal names, and full and small image strings.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBookmarkMagazinePages(
    @field:Json(name = "page_id") val page_id:Int,
    val page:Int,
    @field:Json(name = "has_article") val has_article:Boolean,
    val issue: String, @field:Json(name = "journal_name") val name: String, val image: String,
    @field:Json(name = "small_image")val small_image: String
)
