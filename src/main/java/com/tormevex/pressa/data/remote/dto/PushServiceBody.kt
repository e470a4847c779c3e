/*
 * Push-token request body in which the JSON keys msisdn, old_token and token map to renamed
 * properties, and device defaults to "android".
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushServiceBody(
    @field:Json(name = "msisdn")
    val telephoneNumber: Long?,
    @field:Json(name = "old_token")
    val oldToken: String?,
    @field:Json(name = "token")
    val newToken: String,
    val device: String = "android",
)
