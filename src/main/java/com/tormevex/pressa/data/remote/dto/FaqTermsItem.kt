package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * One titled entry of the FAQ, terms or policy lists. Both keys are required.
 */
@JsonClass(generateAdapter = true)
data class FaqTermsItem(
    val title: String,
    val body: String,
)
