/*
 * Converts between AuthorizationBody and a JSON object with the keys msisdn and code. fromJson
 * gathers each value into a nullable local while scanning the object, then builds the data class
 * after the closing brace. A null or absent key ends in a JsonDataException. toJson writes both
 * keys back in a fixed order, using the same String adapter.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthorizationBodyJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizationBody>() {
    /**
     * Index 0 is msisdn and index 1 is code, and the when branches in fromJson depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "msisdn")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AuthorizationBody {
        reader.beginObject()
        var msisdn: String? = null
        var code: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, and a repeated key simply overwrites the
                // earlier value.
                0 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn",
                    "msisdn", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked in argument order, so an empty object {} is reported as missing
        // msisdn.
        return AuthorizationBody(
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthorizationBody?) {
        // A null value has no object form here; callers needing null output must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("msisdn")
        stringAdapter.toJson(writer, value_.msisdn)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * The capacity 39 is the exact length: 21 characters for the prefix, 17 for the type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AuthorizationBody").append(')')
    }
}
