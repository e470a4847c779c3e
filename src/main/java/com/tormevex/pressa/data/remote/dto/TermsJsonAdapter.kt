/*
 * Maps JSON with an agreement-android key to Terms and back, passing each list element to the
 * FaqTermsItem adapter that Moshi supplies. fromJson skips unrelated keys, requires the list to be
 * present and non-null, and builds Terms after the object closes. toJson writes the list back
 * under the same hyphenated key.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TermsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Terms>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agreement-android")

    /**
     * Built from the parameterized List<FaqTermsItem> type, so Moshi supplies a list adapter that
     * reads every element with the FaqTermsItem adapter.
     */
    private val listOfFaqTermsItemAdapter: JsonAdapter<List<FaqTermsItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FaqTermsItem::class.java), emptySet(), "terms")

    public override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(Terms)").toString()

    public override fun fromJson(reader: JsonReader): Terms {
        var terms: List<FaqTermsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a null value or a missing key
                // fails.
                0 -> terms = listOfFaqTermsItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terms",
                        "agreement-android", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Terms(
            terms = terms ?: throw Util.missingProperty("terms", "agreement-android", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Terms?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreement-android")
        listOfFaqTermsItemAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
