/*
 * Converts TogglePageActionBody to and from JSON, exposing its id under the key issue_page_id and
 * its add flag as a JSON integer. One Int adapter reads and writes both fields. fromJson requires
 * both keys, ignores any others and passes id, then add, to the constructor by position; toJson
 * writes them in the same order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TogglePageActionBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TogglePageActionBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("issue_page_id", "add")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    public override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(TogglePageActionBody)").toString()

    public override fun fromJson(reader: JsonReader): TogglePageActionBody {
        var id: Int? = null
        var add: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "issue_page_id",
                        reader)
                // Any integer is accepted for add, not only the 1 or 0 that
                // ToggleActionBody.convertToPaged produces.
                1 -> add = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so swapping id and add here would still compile but mix
        // them up; {"issue_page_id":12,"add":1} gives id 12 and add 1.
        return TogglePageActionBody(
            id ?: throw Util.missingProperty("id", "issue_page_id", reader),
            add ?: throw Util.missingProperty("add", "add", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TogglePageActionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("issue_page_id")
        intAdapter.toJson(writer, value_.id)
        writer.name("add")
        intAdapter.toJson(writer, value_.add)
        writer.endObject()
    }
}
