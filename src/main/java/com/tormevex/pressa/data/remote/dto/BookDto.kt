/*
 * Describes one book parsed from JSON, carrying audio and e-book file lists and previews. It adds
 * a fallback preview and a conversion to ABookDto.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookDto(
    val name: String,
    val annotation: String,
    val duration: String?,
    val authors: List<HashName>,
    val genres: List<HashName>,
    @Json(name = "book_id")
    val bookId: String,
    @Json(name = "a_files")
    val audioFiles: List<AudioFile>,
    @Json(name = "abook_preview")
    var aBookPreview: String,
    @Json(name = "e_files")
    val eFiles: List<EFile>,
    @Json(name = "ebook_card_id")
    val eBookCardId: String,
    @Json(name = "ebook_preview")
    var eBookPreview: String
) {
    /**
     * Prefers the audio preview; when aBookPreview is the empty string, eBookPreview is returned
     * instead.
     */
    val preview: String
        get() = aBookPreview.ifEmpty { eBookPreview }

    /**
     * Throws NullPointerException when duration is null. It passes aBookPreview as imageUrl
     * without the eBookPreview fallback that preview uses.
     */
    fun convertToABookDto(): ABookDto {
        return ABookDto(
            audioFiles = audioFiles,
            bookName = name,
            imageUrl = aBookPreview,
            annotation = annotation,
            duration = duration!!,
            authors = authors,
            genres = genres
        )
    }
}
