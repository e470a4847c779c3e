/*
 * Turns a banner JSON object into Banner and back. Its five keys are all required non-null strings
 * with the same names in JSON and Kotlin. fromJson matches each name against one options table,
 * stores the values in locals, and validates that all five are present only after the object is
 * closed. toJson writes the five keys in the order they are declared, through one shared String
 * adapter.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {
    /**
     * The order of these keys sets the index that selectName returns: alias 0, description 1,
     * image 2, link 3, name 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alias", "description", "image",
        "link", "name")

    /**
     * One String adapter serves all five properties; the name passed is just the first property
     * that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "alias")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Banner {
        // Reading starts at the opening brace, so the reader must be positioned on an object, not
        // an array or null.
        reader.beginObject()
        var alias: String? = null
        var description: String? = null
        var image: String? = null
        var link: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that appears twice keeps its last value; a JSON null for any key throws at
                // once.
                0 -> alias = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alias",
                    "alias", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                2 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                3 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                    "link", reader)
                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so an object without alias and link reports alias
        // first.
        return Banner(
            alias = alias ?: throw Util.missingProperty("alias", "alias", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            link = link ?: throw Util.missingProperty("link", "link", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Banner?) {
        // Writing null needs the nullSafe() wrapper, because this adapter refuses it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alias")
        stringAdapter.toJson(writer, value_.alias)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    /**
     * The capacity 28 is 21 + 6 + 1, the exact length of the label.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Banner").append(')')
    }
}
