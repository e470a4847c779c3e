/*
 * Wraps a list of interest ids in one required field named interests.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestsBody(
    val interests: List<Int>
)
