/*
 * One audio file entry. Three properties take snake_case JSON keys through @Json, while part and
 * type keep their own names.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioFile(
    @field:Json(name = "abook_file_id")
    val aBookFileId: String,
    @field:Json(name = "fat_name")
    val fatName: String,
    @field:Json(name = "file_name")
    val fileName: String,
    val part: Int,
    val type: String
)
