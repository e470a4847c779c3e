/*
 * Request body pairing a msisdn with a code, each serialized under its own name.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizationBody(
    val msisdn: String,
    val code: String
)
