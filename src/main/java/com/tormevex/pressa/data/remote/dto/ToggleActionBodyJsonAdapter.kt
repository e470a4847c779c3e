/*
 * Converts ToggleActionBody to and from a JSON object with the keys id and add, where add is a
 * JSON boolean. fromJson gathers both keys in any order and skips the rest, then builds the body
 * once the object ends; toJson writes id first, then add.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ToggleActionBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ToggleActionBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "add")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "add")

    public override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(ToggleActionBody)").toString()

    public override fun fromJson(reader: JsonReader): ToggleActionBody {
        var id: Int? = null
        var add: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The Int adapter rejects any value that cannot be read as an Int, such as 1.5,
                // and a JSON null is rejected too.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> add = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("add", "add",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped together with their whole value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required: {"id":7} fails on add, while {"id":7,"add":false} gives
        // ToggleActionBody(7, false).
        return ToggleActionBody(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            add = add ?: throw Util.missingProperty("add", "add", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ToggleActionBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("add")
        booleanAdapter.toJson(writer, value_.add)
        writer.endObject()
    }
}
