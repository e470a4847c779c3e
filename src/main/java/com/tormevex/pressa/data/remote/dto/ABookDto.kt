/*
 * Describes an audiobook as Moshi decodes it from JSON: its audio files, title, image, annotation,
 * duration, authors and genres, with autoplay defaulting to true.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ABookDto (
    val audioFiles: List<AudioFile>,
    val bookName: String,
    val imageUrl: String,
    val annotation: String,
    val isAutoPlay: Boolean = true,
    val duration: String,
    val authors: List<HashName>,
    val genres: List<HashName>
)
