/*
 * Maps Faq to and from a JSON object whose only read key, faq-android, holds an array of
 * FaqTermsItem objects decoded by a list adapter from the Moshi instance.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Serialization and deserialization for [Faq] classes */
class FaqJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Faq>() {
    private val options: JsonReader.Options = JsonReader.Options.of("faq-android")
    /**
     * Each array entry is decoded by whatever adapter the Moshi instance resolves for
     * FaqTermsItem.
     */
    private val listOfFaqTermsItemAdapter: JsonAdapter<List<FaqTermsItem>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, FaqTermsItem::class.java), emptySet(), "faq")

    override fun toString(): String = "GeneratedJsonAdapter(Faq)"

    override fun fromJson(reader: JsonReader): Faq {
        reader.beginObject()
        var faq: List<FaqTermsItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    faq = listOfFaqTermsItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("faq", "faq-android", reader)
                }
                -1 -> reader.skipName().run { reader.skipValue() }
            }
        }
        
        reader.endObject()
        // If faq-android never appeared, this fails with missingProperty, whereas an explicit null
        // has already failed with unexpectedNull.
        return Faq(faq = faq ?: throw Util.missingProperty("faq", "faq-android", reader))
    }

    /**
     * Writes only faq-android, and a null Faq throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Faq?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        
        writer.beginObject()
        writer.name("faq-android")
        listOfFaqTermsItemAdapter.toJson(writer, value.faq)
        writer.endObject()
    }
}
