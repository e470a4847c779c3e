/*
 * Wraps the FAQ entries found under the JSON key faq-android.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Faq(
    @Json(name = "faq-android")
    val faq: List<FaqTermsItem>
)
