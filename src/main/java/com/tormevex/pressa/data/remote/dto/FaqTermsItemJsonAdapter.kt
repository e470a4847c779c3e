/*
 * Reads and writes FaqTermsItem as a JSON object with two required string keys, title and body,
 * both handled by a single String adapter. fromJson gathers them in any order, skips unknown keys,
 * and fails if either one is missing or null. toJson writes title and then body.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Serialization and deserialization for [FaqTermsItem] classes */
class FaqTermsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FaqTermsItem>() {
    /**
     * Index 0 is title and index 1 is body in the when of fromJson, so keep this order in step
     * with those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "body")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(FaqTermsItem)"

    override fun fromJson(reader: JsonReader): FaqTermsItem {
        reader.beginObject()

        var title: String? = null
        var body: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    body = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "body", reader)
                }
                -1 -> reader.skipName().run { reader.skipValue() }
            }
        }

        reader.endObject()
        // For example, {"title":"A"} with no body arrives here with body still null and throws
        // missingProperty for body.
        return FaqTermsItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    /**
     * A null item throws, so wrap the adapter with nullSafe() to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value: FaqTermsItem?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }
}
