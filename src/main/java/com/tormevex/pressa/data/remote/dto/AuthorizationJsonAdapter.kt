/*
 * Maps the authorization reply, a JSON object holding a boolean result and an api_token string, to
 * Authorization and back. fromJson reads every key before building the object, so missing values
 * are only detected after endObject. The JSON key api_token and the property apiToken differ, and
 * both names appear in error messages. toJson always emits result before api_token.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationJsonAdapter(moshi: Moshi) : JsonAdapter<Authorization>() {
    /**
     * The positions here are the branch numbers below: 0 is result and 1 is api_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "api_token")

    /**
     * Its own Boolean adapter is needed because result is the only non-String property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "result")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "apiToken")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): Authorization {
        reader.beginObject()
        var result: Boolean? = null
        var apiToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result", reader)
                // The error names the Kotlin property first and the JSON key second, so a null
                // token reads as apiToken (api_token).
                1 -> apiToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiToken",
                    "api_token", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed entirely, so extra fields in the reply do not
                    // break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Authorization(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            apiToken = apiToken ?: throw Util.missingProperty("apiToken", "api_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Authorization?) {
        // Throwing here instead of writing null keeps the non-null contract of the adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("api_token")
        stringAdapter.toJson(writer, value_.apiToken)
        writer.endObject()
    }

    /**
     * 21 + 13 + 1 gives the capacity 35 of the label string.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("Authorization").append(')')
    }
}
