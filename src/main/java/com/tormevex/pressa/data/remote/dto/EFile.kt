/*
 * Holds the file record nested as efile in EBookDto JSON, with three properties mapped to
 * snake_case keys.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EFile(
    @Json(name = "fat_name")
    val fatName: String,

    @Json(name = "file_id")
    val fileId: String,

    @Json(name = "file_name")
    val fileName: String,

    val type: String
)
