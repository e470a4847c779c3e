/*
 * Reads and writes GenericErrorResponse as a JSON object with two required string keys,
 * "exception" and "message". Both keys use one shared Moshi String adapter. Keys outside the
 * options table are skipped. A null or absent value for either key throws. Writing refuses a null
 * response.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class GenericErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenericErrorResponse>() {
    private val options = JsonReader.Options.of("exception", "message")

    /**
     * The "exception" argument only labels the lookup. The same adapter is reused for message.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "exception")

    public override fun toString(): String = StringBuilder(42).append("GeneratedJsonAdapter(GenericErrorResponse)").toString()

    public override fun fromJson(reader: JsonReader): GenericErrorResponse {
        var exception: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "exception" and index 1 is "message". Any other key, together with its
            // value, is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> exception = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exception", "exception", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // The result is built only after endObject, so an object that carries just "message"
        // throws missingProperty for exception.
        return GenericErrorResponse(
            exception = exception ?: throw Util.missingProperty("exception", "exception", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, response: GenericErrorResponse?) {
        // A null response is rejected, so writing one requires wrapping the adapter with
        // nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exception")
        stringAdapter.toJson(writer, response.exception)
        writer.name("message")
        stringAdapter.toJson(writer, response.message)
        writer.endObject()
    }
}
