/*
 * JSON model of one bookmarked journal, with its id, name and the issues that hold bookmarks.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBookmarkMagazine(
    @field:Json(name = "journal_id") val id: Int,
    @field:Json(name = "journal_name") val name:String,
    val issues:List<ProfileBookmarkIssue>
)
