/*
 * Converts SearchBook to and from JSON with Moshi over seven keys. fromJson reads keys in any
 * order into nullable locals by their index in options, skips unknown keys, rejects explicit nulls
 * immediately and reports absent keys once the object is closed. toJson writes all seven keys in a
 * fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchBookJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchBook>() {
    /**
     * Branch numbers in fromJson are positions in this list, so reordering it changes which local
     * each key fills.
     */
    private val options:
        JsonReader.Options =
        JsonReader.Options.of(
            "name",
            "query",
            "authors",
            "book_id",
            "abook_preview",
            "ebook_card_id",
            "ebook_preview",
        )

    /**
     * Shared by the six string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * authors is a generic List<HashName>, so its type is built with Types.newParameterizedType; a
     * plain List class would lose the element type.
     */
    private val listOfHashNameAdapter: JsonAdapter<List<HashName>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HashName::class.java), emptySet(), "authors")

    /**
     * Capacity 32 is the appended text's length: 21 for the prefix, 10 for SearchBook, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(SearchBook)") }

    override fun fromJson(reader: JsonReader): SearchBook {
        reader.beginObject()
        var name: String? =
            null
        var query: String? =
            null
        var authors: List<HashName>? =
            null
        var bookId: String? =
            null
        var aBookPreview: String? =
            null
        var eBookCardId: String? =
            null
        var eBookPreview: String? =
            null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their full value so the next selectName starts
                    // at a key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)
                // A null authors value throws, but an empty array is accepted and yields an empty
                // list.
                2 -> authors = listOfHashNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("authors", "authors", reader)
                3 ->
                    bookId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookId", "book_id", reader)

                4 ->
                    aBookPreview =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aBookPreview", "abook_preview", reader)

                5 ->
                    eBookCardId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eBookCardId", "ebook_card_id", reader)

                6 ->
                    eBookPreview =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eBookPreview", "ebook_preview", reader)
            }
        }
        reader.endObject()
        // A local still null means its key never appeared; the first missing one in this order,
        // starting with name, triggers missingProperty.
        return SearchBook(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            query = query ?: throw Util.missingProperty("query", "query", reader),
            authors = authors ?: throw Util.missingProperty("authors", "authors", reader),
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
            aBookPreview = aBookPreview ?: throw Util.missingProperty("aBookPreview", "abook_preview", reader),
            eBookCardId = eBookCardId ?: throw Util.missingProperty("eBookCardId", "ebook_card_id", reader),
            eBookPreview = eBookPreview ?: throw Util.missingProperty("eBookPreview", "ebook_preview", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: SearchBook?,
    ) {
        if (`value_` ==
            null
        ) {
            // Writing null is refused; wrap with nullSafe to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, `value_`.name)
        writer.name("query")
        stringAdapter.toJson(writer, `value_`.query)
        writer.name("authors")
        // Writes authors as a JSON array, each element through the adapter Moshi resolved for
        // HashName.
        listOfHashNameAdapter.toJson(writer, `value_`.authors)
        writer.name("book_id")
        stringAdapter.toJson(writer, `value_`.bookId)
        writer.name("abook_preview")
        stringAdapter.toJson(writer, `value_`.aBookPreview)
        writer.name("ebook_card_id")
        stringAdapter.toJson(writer, `value_`.eBookCardId)
        writer.name("ebook_preview")
        stringAdapter.toJson(writer, `value_`.eBookPreview)
        writer.endObject()
    }
}
