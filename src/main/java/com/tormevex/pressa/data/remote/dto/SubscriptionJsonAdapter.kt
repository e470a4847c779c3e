/*
 * Reads and writes the Subscription JSON object, whose only key is result. fromJson scans the
 * object, ignores any other keys and builds the Subscription after the closing brace; toJson
 * writes result back under the same name.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubscriptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Subscription>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "result")

    public override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(Subscription)").toString()

    public override fun fromJson(reader: JsonReader): Subscription {
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for result throws rather than counting as absent.
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown key's value is skipped whole, including nested content, so the
                    // scan resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no result key, such as {}, fails here with a missing-property error.
        return Subscription(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Subscription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
