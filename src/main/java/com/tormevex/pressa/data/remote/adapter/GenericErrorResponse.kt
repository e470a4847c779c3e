/*
 * Holds an error body's required message and its optional exception text.
 */
package com.tormevex.pressa.data.remote.adapter

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenericErrorResponse(
    val message: String,
    val exception: String?
)
