/*
 * Pairs two required strings, exception and message, for JSON conversion through Moshi.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericErrorResponse(
    val exception: String,
    val message: String
)
