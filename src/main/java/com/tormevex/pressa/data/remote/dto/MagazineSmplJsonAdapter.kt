/*
 * Converts MagazineSmpl to and from JSON objects with Moshi's streaming reader and writer.
 * fromJson collects each known key into a local nullable variable, skips unknown keys, then builds
 * the object, failing when id or name is null or absent. toJson writes all three keys in a fixed
 * order. The options table and the per-type adapters are built once in the constructor and reused
 * on every call.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagazineSmplJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazineSmpl>() {
    /**
     * The order of keys here fixes the indexes that selectName returns: id is 0, name is 1 and
     * description is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "description")
    /**
     * Capacity 34 matches the result length: 21 characters of prefix, 12 for MagazineSmpl and one
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(")
            append("MagazineSmpl")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): MagazineSmpl {
        // Null in these locals means the key has not been read yet.
        var id: Int? = null
            var name: String? = null
            var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    // There is no null check here, so an explicit null and a missing key both
                    // leave description null.
                    description = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MagazineSmpl(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: MagazineSmpl?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
