/*
 * Converts between JSON objects and BookDto using Moshi's streaming reader and writer. The field
 * adapters are built once from the supplied Moshi and reused on every call. fromJson walks the
 * object's keys, matches each one against the options table by index and stores the decoded value
 * in a local. It builds the BookDto only after the object closes, so missing keys are caught at
 * the end. Every field except duration must be present and non-null, and toJson writes all eleven
 * keys back in a fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BookDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BookDto>() {

    /**
     * The order of keys here sets the index that selectName returns, from 0 for name to 10 for
     * ebook_preview. The when branches in fromJson depend on that order, so inserting a key shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "annotation",
        "duration",
        "authors",
        "genres",
        "book_id",
        "a_files",
        "abook_preview",
        "e_files",
        "ebook_card_id",
        "ebook_preview"
    )

    /**
     * This one String adapter decodes every required string property, not only name. When it
     * returns null for a JSON null, the calling branch turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Uses the same String type as stringAdapter but is typed nullable, so a null duration can
     * pass through in both directions without a check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "duration"
    )

    /**
     * Shared by authors and genres, which both decode as lists of HashName.
     */
    private val listOfHashNameAdapter: JsonAdapter<List<HashName>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HashName::class.java
        ),
        emptySet(),
        "authors"
    )

    private val listOfAudioFileAdapter: JsonAdapter<List<AudioFile>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AudioFile::class.java
        ),
        emptySet(),
        "audioFiles"
    )

    private val listOfEFileAdapter: JsonAdapter<List<EFile>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            EFile::class.java
        ),
        emptySet(),
        "eFiles"
    )

    /**
     * The capacity of 29 is exactly the 21-character prefix, plus 7 for the class name and 1 for
     * the closing parenthesis, so the builder never has to grow.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("BookDto").append(')')
    }

    /**
     * Each property goes into a nullable local, so an absent key can be told apart until the
     * object ends. A repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): BookDto {
        var name: String? = null
        var annotation: String? = null
        var duration: String? = null
        var authors: List<HashName>? = null
        var genres: List<HashName>? = null
        var bookId: String? = null
        var audioFiles: List<AudioFile>? = null
        var aBookPreview: String? = null
        var eFiles: List<EFile>? = null
        var eBookCardId: String? = null
        var eBookPreview: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A present key holding JSON null is rejected here, while an absent key is
                    // caught later by missingProperty.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    annotation = stringAdapter.fromJson(reader)
                    if (annotation == null) {
                        throw Util.unexpectedNull("annotation_", "annotation", reader)
                    }
                }

                // duration is the only field allowed to be null or absent. In either case it stays
                // null and is passed to BookDto as null.
                2 -> duration = nullableStringAdapter.fromJson(reader)
                3 -> {
                    authors = listOfHashNameAdapter.fromJson(reader)
                    if (authors == null) {
                        throw Util.unexpectedNull("authors", "authors", reader)
                    }
                }

                4 -> {
                    genres = listOfHashNameAdapter.fromJson(reader)
                    if (genres == null) {
                        throw Util.unexpectedNull("genres", "genres", reader)
                    }
                }

                5 -> {
                    bookId = stringAdapter.fromJson(reader)
                    if (bookId == null) {
                        throw Util.unexpectedNull("bookId", "book_id", reader)
                    }
                }

                6 -> {
                    audioFiles = listOfAudioFileAdapter.fromJson(reader)
                    if (audioFiles == null) {
                        throw Util.unexpectedNull("audioFiles", "a_files", reader)
                    }
                }

                7 -> {
                    aBookPreview = stringAdapter.fromJson(reader)
                    if (aBookPreview == null) {
                        throw Util.unexpectedNull(
                            "aBookPreview",
                            "abook_preview",
                            reader
                        )
                    }
                }

                8 -> {
                    eFiles = listOfEFileAdapter.fromJson(reader)
                    if (eFiles == null) {
                        throw Util.unexpectedNull("eFiles", "e_files", reader)
                    }
                }

                9 -> {
                    eBookCardId = stringAdapter.fromJson(reader)
                    if (eBookCardId == null) {
                        throw Util.unexpectedNull(
                            "eBookCardId",
                            "ebook_card_id",
                            reader
                        )
                    }
                }

                // Applies the same required-string rule as the branches above, written as an elvis
                // throw instead of an if.
                10 -> eBookPreview = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "eBookPreview",
                        "ebook_preview",
                        reader
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped whole, including any nested object or array, so the
                    // loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built only after endObject. Any required key that was never seen throws
        // missingProperty, naming both the Kotlin property and the JSON key. For example, a body
        // without book_id fails with bookId and book_id.
        return BookDto(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            annotation = annotation ?: throw Util.missingProperty("annotation_", "annotation", reader),
            authors = authors ?: throw Util.missingProperty("authors", "authors", reader),
            genres = genres ?: throw Util.missingProperty("genres", "genres", reader),
            bookId = bookId ?: throw Util.missingProperty("bookId", "book_id", reader),
            audioFiles = audioFiles ?: throw Util.missingProperty("audioFiles", "a_files", reader),
            aBookPreview = aBookPreview ?: throw Util.missingProperty("aBookPreview", "abook_preview", reader),
            eFiles = eFiles ?: throw Util.missingProperty("eFiles", "e_files", reader),
            eBookCardId = eBookCardId ?: throw Util.missingProperty("eBookCardId", "ebook_card_id", reader),
            eBookPreview = eBookPreview ?: throw Util.missingProperty("eBookPreview", "ebook_preview", reader),
            duration = duration,
        )
    }

    /**
     * A null BookDto is rejected outright, so null handling belongs to a nullSafe() wrapper around
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: BookDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table and use the JSON names rather
        // than the Kotlin property names, so the output uses the names fromJson expects.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)
        writer.name("duration")
        nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("authors")
        listOfHashNameAdapter.toJson(writer, value_.authors)
        writer.name("genres")
        listOfHashNameAdapter.toJson(writer, value_.genres)
        writer.name("book_id")
        stringAdapter.toJson(writer, value_.bookId)
        writer.name("a_files")
        listOfAudioFileAdapter.toJson(writer, value_.audioFiles)
        writer.name("abook_preview")
        stringAdapter.toJson(writer, value_.aBookPreview)
        writer.name("e_files")
        listOfEFileAdapter.toJson(writer, value_.eFiles)
        writer.name("ebook_card_id")
        stringAdapter.toJson(writer, value_.eBookCardId)
        writer.name("ebook_preview")
        stringAdapter.toJson(writer, value_.eBookPreview)
        writer.endObject()
    }
}
