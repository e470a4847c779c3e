/*
 * Converts HashName to and from a JSON object with the string keys "name" and "hash", both
 * required. One Moshi String adapter serves both keys. Unknown keys are skipped. A JSON null or a
 * missing key throws. A null value cannot be written.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class HashNameJsonAdapter(moshi: Moshi) : JsonAdapter<HashName>() {
    /**
     * Index 0 is "name" and index 1 is "hash". The when branches in fromJson rely on this order.
     */
    private val options = JsonReader.Options.of("name", "hash")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    public override fun toString(): String = StringBuilder(30).append("GeneratedJsonAdapter(HashName)").toString()

    public override fun fromJson(reader: JsonReader): HashName {
        var name: String? = null
        var hash: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, {"name":"a","extra":1,"hash":"b"} yields HashName("a", "b"), with
            // "extra" skipped. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "hash", reader)
            }
        }
        reader.endObject()
        return HashName(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            hash = hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    /**
     * The parameter called name holds the whole HashName, so name.name and name.hash are its two
     * fields.
     */
    public override fun toJson(writer: JsonWriter, name: HashName?) {
        if (name == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, name.name)
        writer.name("hash")
        stringAdapter.toJson(writer, name.hash)
        writer.endObject()
    }
}
