/*
 * Reads and writes GenericErrorResponse as a JSON object with the keys message and exception,
 * following Moshi's generated-adapter pattern. fromJson accepts fields in any order and keeps the
 * last value seen for each key. It checks for message only after the object is closed.
 */
package com.tormevex.pressa.data.remote.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GenericErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenericErrorResponse>() {
    /**
     * The order of these names fixes the indexes selectName returns: 0 for message, 1 for
     * exception, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "exception")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "exception")

    override fun toString(): String =
        "GeneratedJsonAdapter(GenericErrorResponse)"

    override fun fromJson(reader: JsonReader): GenericErrorResponse {
        var message: String? = null
        var exception: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for message fails at once, while a missing message key
                // fails only when the object is built.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "message", "message", reader
                )
                1 -> exception = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and then the value are skipped, so extra fields are ignored rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GenericErrorResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            exception = exception
        )
    }

    override fun toJson(writer: JsonWriter, value: GenericErrorResponse?) {
        // A null value is rejected here; nullable values must be written through a nullSafe()
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("exception")
        nullableStringAdapter.toJson(writer, value.exception)
        writer.endObject()
    }
}
