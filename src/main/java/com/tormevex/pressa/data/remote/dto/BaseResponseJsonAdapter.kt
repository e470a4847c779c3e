/*
 * Reads and writes BaseResponse as a JSON object with one required Boolean key, "result", using
 * Moshi's streaming API. Unknown keys are skipped, a null value or an absent key throws, and
 * writing refuses a null object.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {
    private val options = JsonReader.Options.of("result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): BaseResponse {
        reader.beginObject()
        var result: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result = booleanAdapter.fromJson(reader)
                    if (result == null) throw Util.unexpectedNull("result", "result", reader)
                }
                -1 -> {
                    // Any key other than "result" is skipped together with its value, so extra
                    // fields in the object are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // This is built after endObject; with no "result" key, missingProperty throws instead of
        // defaulting to false.
        return BaseResponse(
            result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseResponse)"
    }

    override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
