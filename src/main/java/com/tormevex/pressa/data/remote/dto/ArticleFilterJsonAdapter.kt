/*
 * Converts between an ArticleFilter and a JSON object with the keys journal_id and journal_name,
 * using Moshi's streaming reader and writer. Both fields are required. fromJson keeps each value
 * in a local nullable variable while it walks the object, and builds the filter only after
 * endObject. Keys it does not know are skipped, and if a key appears twice the last value wins.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArticleFilterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleFilter>() {
    /**
     * selectName returns a position in this list, so journal_id arrives as branch 0 and
     * journal_name as branch 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "journal_id",
        "journal_name"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "magazineName")

    override fun fromJson(reader: JsonReader): ArticleFilter {
        var id: Int? = null
        var magazineName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, while a missing key only fails once the
                    // whole object has been read.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "journal_id",
                        reader)
                }

                1 -> {
                    magazineName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "magazineName", "journal_name", reader
                    )
                }

                -1 -> {
                    // selectName gives -1 for a name not in options. Both the name and its value
                    // must be consumed so that the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ArticleFilter(
            id = id ?: throw Util.missingProperty("id", "journal_id", reader),
            magazineName = magazineName ?: throw Util.missingProperty(
                "magazineName", "journal_name", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, articleFilter: ArticleFilter?) {
        // To write a null filter, wrap this adapter with nullSafe(), which writes the null itself
        // and never calls this method with it.
        if (articleFilter == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("journal_id")
        intAdapter.toJson(writer, articleFilter.id)
        writer.name("journal_name")
        stringAdapter.toJson(writer, articleFilter.magazineName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleFilter)"
}
