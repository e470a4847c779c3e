/*
 * Login response holding a result flag and the token read from the api_token key.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Authorization(
    val result: Boolean,
    @field:Json(name = "api_token")
    val apiToken: String
)
