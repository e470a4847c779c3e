/*
 * Converts Interest to and from JSON, requiring all four keys with non-null values. fromJson
 * gathers each key into a nullable local and builds the object only after the closing brace,
 * failing on the first absent key. toJson writes the four keys in declaration order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InterestJsonAdapter(moshi: Moshi) : JsonAdapter<Interest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "checked", "image")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by name and image, since both are plain non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "checked")


    override fun toString(): String = buildString (30) { append ("GeneratedJsonAdapter("); append ("Interest"); append (')') }

    override fun fromJson(reader: JsonReader): Interest {
        var id: Int? = null
        var name: String? = null
        var checked: Boolean? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and unknown keys are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null is rejected here as unexpectedNull, before the rest of the
                // object is read.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> checked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checked", "checked", reader)

                3 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, in parameter order; for
        // {"id":3,"name":"x","checked":true} the id, name and checked checks pass and the image
        // check throws missingProperty.
        return Interest(id = id ?: throw Util.missingProperty("id", "id", reader), name = name ?:
                throw Util.missingProperty("name", "name", reader), checked = checked ?:
                throw Util.missingProperty("checked", "checked", reader), image = image ?:
                throw Util.missingProperty("image", "image", reader))
    }

    /**
     * A null value throws instead of writing JSON null; wrapping the adapter with nullSafe allows
     * null.
     */
    override fun toJson(writer: JsonWriter, value: Interest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("checked")
        booleanAdapter.toJson(writer, value.checked)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.endObject()
    }
}
