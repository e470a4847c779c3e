/*
 * Moshi-generated pair of an id with the JSON "name" key, read as magazineName.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineFilter(
    val id: Int,
    @Json(name = "name")
    val magazineName: String
)
