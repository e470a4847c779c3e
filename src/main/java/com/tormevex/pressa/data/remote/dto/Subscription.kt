/*
 * Models a JSON object that holds one required boolean, result.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val result: Boolean
)
