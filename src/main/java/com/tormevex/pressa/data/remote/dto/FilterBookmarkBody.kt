/*
 * Holds a list of integer ids and a sort string, and is converted to JSON through Moshi.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterBookmarkBody(
    val ids: List<Int>,
    val sort: String
)
