/*
 * Pairs a magazine id and name, read from the journal_id and journal_name JSON keys.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleFilter (
    @Json(name = "journal_id")
    val id: Int,
    @Json(name = "journal_name")
    val magazineName: String
)
