/*
 * Holds a subscription state and message, both required, plus an optional cost and hint; only cost
 * can be reassigned.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileSubsStatus(
    val state: String,
    val message: String,
    var cost: String?,
    val hint: String?,
)
