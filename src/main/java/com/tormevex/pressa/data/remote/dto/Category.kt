package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * A magazine, article or news category. Both keys are required.
 */
@JsonClass(generateAdapter = true)
data class Category(
    val id: Int,
    val name: String,
)
