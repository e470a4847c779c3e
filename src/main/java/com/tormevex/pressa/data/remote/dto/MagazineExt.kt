/*
 * Moshi-mapped magazine record in which @Json maps snake_case keys onto properties, and lastIssue
 * and issue share the LastIssue type. isLastIssueDownloaded is transient, so it is left out of
 * JSON and holds the NOT_DOWNLOADED ordinal after parsing.
 */
package com.tormevex.pressa.data.remote.dto

import com.tormevex.pressa.data.remote.DownloadStatus
import com.squareup.moshi.Json

data class MagazineExt(
    val id: Int,
    val name: String,

    @Json(name = "created_at")
    val creationDate: String,
    val description: String?,
    val recommended: Boolean,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "last_issue")
    val lastIssue: LastIssue,
    val issue: LastIssue,
    @Json(name = "in_favorite")
    var inFavorite: Boolean,


    @Transient
    var isLastIssueDownloaded: Int = DownloadStatus.NOT_DOWNLOADED.ordinal,

    )
