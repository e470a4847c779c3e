/*
 * Magazine entry from the favorites data; created_at is kept as the raw string and is not parsed
 * into a date.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineFavoriteDto(
    val id: Int,
    val name: String,
    @Json(name = "last_issue")
    val lastIssue: LastIssue,
    @Json(name = "created_at")
    val creationDate: String
)
