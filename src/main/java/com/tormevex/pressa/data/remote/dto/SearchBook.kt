/*
 * Models one book search hit for Moshi and converts it to a BookDto.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the two preview fields are mutable; all seven keys are required.
 */
@JsonClass(generateAdapter = true)
data class SearchBook(
    val name: String,
    val query: String,
    val authors: List<HashName>,
    @Json(name = "book_id") val bookId: String,
    @Json(name = "abook_preview") var aBookPreview: String,
    @Json(name = "ebook_card_id") val eBookCardId: String,
    @Json(name = "ebook_preview") var eBookPreview: String,
)

/**
 * Drops query and fills slots the search lacks with "", null or empty lists.
 */
fun SearchBook.convertToBookDto():BookDto {
    return BookDto(
        name,
        "",
        null,
        authors,
        emptyList(),
        bookId,
        emptyList(),
        aBookPreview,
        emptyList(),
        eBookCardId,
        eBookPreview
    )
}
