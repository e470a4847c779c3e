/*
 * Converts a MagazineFilter to and from a JSON object whose keys are "id" and "name", mapping
 * "name" onto the magazineName property. Decoding walks the object once, matching each key against
 * the options table and passing its value to the Int or String adapter taken from the Moshi
 * instance at construction. Encoding writes the same two keys in fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagazineFilterJsonAdapter (
    moshi: Moshi
    ): JsonAdapter<MagazineFilter>() {
    /**
     * Key order here fixes the indexes 0 and 1 that selectName returns in fromJson; an unknown key
     * yields -1 and is skipped with its value.
     */
    private val options = JsonReader.Options.of("id", "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "magazineName")

    override fun fromJson(reader: JsonReader): MagazineFilter {
        reader.beginObject()
        var id: Int? = null
        var magazineName: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a known key throws at once, while a repeated key simply
                // overwrites the earlier value.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> magazineName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "magazineName",
                    "name",
                    reader
                )

            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws missingProperty here.
        return MagazineFilter(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            magazineName = magazineName ?: throw Util.missingProperty("magazineName", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MagazineFilter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.magazineName)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagazineFilter)"
    }
}
