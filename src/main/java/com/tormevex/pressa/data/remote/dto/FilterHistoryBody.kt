/*
 * Holds integer ids and a sort string. The ids property is read and written under the JSON key
 * journal_ids.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterHistoryBody(
    @Json(name = "journal_ids")
    val ids: List<Int>,
    val sort: String
)
