/*
 * Wraps the privacy policy list, read from the privacypolicy-android JSON key.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Policy(
    @Json(name ="privacypolicy-android")
    val terms: List<FaqTermsItem>
)
