package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * The resume point of a magazine issue: its cover, ids and the page the reader stopped on.
 */
@JsonClass(generateAdapter = true)
data class JournalDto(
    val imageUrl: String,
    val magId: Int,
    val issueId: Int,
    val scrollPosition: Int = 0,
)
