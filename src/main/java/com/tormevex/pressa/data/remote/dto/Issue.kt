package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One issue of a magazine's issue list. Every key is required.
 */
@JsonClass(generateAdapter = true)
data class Issue(
    val id: Int,
    val name: String,
    @Json(name = "journal_id")   val magazineId: Int,
    @Json(name = "thumb_mobile") val thumbMobile: String,
    @Json(name = "released_at")  val releasedAt: String,
    @Json(name = "free_issue")   val freeIssue: Boolean,
    @Json(name = "journal")      val magazine: MagazineSmpl,
) {
    fun isFree(): Boolean = freeIssue
}
