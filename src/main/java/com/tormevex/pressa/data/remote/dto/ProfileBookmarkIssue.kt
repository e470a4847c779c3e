/*
 * JSON model of one bookmarked issue: its id, its name and its bookmarked pages under the pages
 * key.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileBookmarkIssue(
    @field:Json(name = "issue_id") val issue_id:Int,
    @field:Json(name = "issue_name") val issue_name: String,
    @field:Json(name = "pages") val issue_pages:List<ProfileBookmarkMagazinePages>
)
