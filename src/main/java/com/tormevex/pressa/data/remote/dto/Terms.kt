/*
 * Models a JSON object whose agreement-android key holds a list of FaqTermsItem entries.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Terms(
    @Json(name = "agreement-android") val terms: List<FaqTermsItem>
)
