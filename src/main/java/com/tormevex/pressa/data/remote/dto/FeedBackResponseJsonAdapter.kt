/*
 * Reads and writes FeedBackResponse as a JSON object with one required boolean key, "success".
 * Unknown keys are skipped. A JSON null or an absent "success" key throws. Writing rejects a null
 * response.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class FeedBackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedBackResponse>() {
    private val options = JsonReader.Options.of("success")

    /**
     * The adapter is looked up for the primitive boolean type. The "success" argument only labels
     * the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "success")

    public override fun toString(): String = StringBuilder(38).append("GeneratedJsonAdapter(FeedBackResponse)").toString()

    public override fun fromJson(reader: JsonReader): FeedBackResponse {
        // Null means the key has not been seen yet, which keeps a missing key distinct from a
        // false value.
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is the only match, so every other key falls to the -1 branch and is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
            }
        }
        reader.endObject()
        // For example, {"ok":true} leaves success null and throws missingProperty for success.
        return FeedBackResponse(
            success ?: throw Util.missingProperty("success", "success", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, response: FeedBackResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, response.success)
        writer.endObject()
    }
}
