/*
 * Carries imageUrl, efile, authorName and bookName, with scrollPosition defaulting to zero when
 * omitted.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EBookDto(
    val imageUrl: String,
    val efile: EFile,
    val authorName: String,
    val bookName: String,
    val scrollPosition: Int = 0
)
