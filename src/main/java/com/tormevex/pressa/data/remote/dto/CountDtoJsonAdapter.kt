/*
 * Converts CountDto to and from a JSON object with a string query and an integer count. Keys are
 * matched by index into the options table, and unknown keys are skipped. Both fields must be
 * present and non-null before a CountDto is returned. toJson writes query, then count.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountDto>() {

    /**
     * Index 0 is query and index 1 is count, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("query", "count")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "query"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "count"
    )

    /**
     * The capacity of 30 equals the 21-character prefix, plus 8 for CountDto and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("CountDto").append(')')
    }

    override fun fromJson(reader: JsonReader): CountDto {
        var query: String? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    query = stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                }

                1 -> {
                    // A JSON null count is rejected here instead of defaulting to zero.
                    count = intAdapter.fromJson(reader)
                    if (count == null) {
                        throw Util.unexpectedNull("count", "count", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both locals must be set by this point. For example, {"query":"a"} with no count throws
        // missingProperty for count.
        return CountDto(
            query = query ?: throw Util.missingProperty("query", "query", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CountDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("query")
        stringAdapter.toJson(writer, value_.query)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
