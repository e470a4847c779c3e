/*
 * Holds two required strings, name and hash, for JSON conversion through Moshi.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashName(
    val name: String,
    val hash: String
)
