/*
 * Converts FeedBackBody to and from a JSON object with four required string fields: name, email,
 * msisdn and message. A single Moshi String adapter serves all four fields. When reading, each key
 * is matched against a prebuilt options table and unknown keys are skipped. A JSON null or a
 * missing key for any field throws. When writing, the four fields are emitted in a fixed order,
 * and a null body is refused.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class FeedBackBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FeedBackBody>() {
    /**
     * The option indexes 0 to 3 follow this order and must stay in step with the when branches in
     * fromJson. Reordering one without the other assigns values to the wrong fields.
     */
    private val options = JsonReader.Options.of("name", "email", "msisdn", "message")

    /**
     * The "name" argument only labels the lookup. The same adapter decodes and encodes all four
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    public override fun toString(): String = StringBuilder(34).append("GeneratedJsonAdapter(FeedBackBody)").toString()

    public override fun fromJson(reader: JsonReader): FeedBackBody {
        var name: String? = null
        var email: String? = null
        var msisdn: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options. Skipping both the name and the
            // value keeps the reader aligned on the next key. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                2 -> msisdn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msisdn", "msisdn", reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
            }
        }
        reader.endObject()
        // The whole object has been consumed by now, so an absent key is reported here. For
        // example, {"name":"a","email":"b","msisdn":"c"} fails with missingProperty for message.
        return FeedBackBody(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            msisdn = msisdn ?: throw Util.missingProperty("msisdn", "msisdn", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, body: FeedBackBody?) {
        // The parameter is nullable to fit the JsonAdapter signature, but a null value is
        // rejected. Callers that need to write null must wrap the adapter with nullSafe().
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, body.name)
        writer.name("email")
        stringAdapter.toJson(writer, body.email)
        writer.name("msisdn")
        stringAdapter.toJson(writer, body.msisdn)
        writer.name("message")
        stringAdapter.toJson(writer, body.message)
        writer.endObject()
    }
}
