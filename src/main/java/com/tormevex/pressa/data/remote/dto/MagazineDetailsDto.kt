/*
 * Holds magazine details read from JSON; isLastIssueDownloaded is @Transient, so it is never read
 * from or written to JSON and starts as the NOT_DOWNLOADED ordinal.
 */
package com.tormevex.pressa.data.remote.dto

import com.tormevex.pressa.data.remote.DownloadStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineDetailsDto(
    val id: Int,
    val name: String,
    val description: String?,
    @Json(name = "last_issue")
    val lastIssue: LastIssue,
    @Json(name = "in_favorite")
    var inFavorite: Boolean,
    @Transient
    var isLastIssueDownloaded: Int = DownloadStatus.NOT_DOWNLOADED.ordinal
)
