/*
 * Pairs a query string with an integer count, and both are required.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountDto(
    val query: String,
    val count: Int
)
