package com.tormevex.pressa.data.remote.dto

/**
 * Fields a search hit lacks are filled with an empty string, null or empty lists.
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
