package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Only result is required; message and errors may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class SmsCode(
    val result: Boolean,
    val message: String?,
    val errors: Errors?
)
