/*
 * Maps Policy to and from a JSON object holding a single privacypolicy-android key whose value is
 * a list of FaqTermsItem. fromJson skips every other key and fails if the list is null or absent;
 * toJson writes just that key.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Policy>() {
    /**
     * With only one known key, selectName returns 0 for it and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("privacypolicy-android")
    private val listOfFaqTermsItemAdapter: JsonAdapter<List<FaqTermsItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FaqTermsItem::class.java), emptySet(), "terms")

    /**
     * Capacity 28: 21 prefix characters, 6 for Policy and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(")
            append("Policy")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): Policy {
        var terms: List<FaqTermsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    terms = listOfFaqTermsItemAdapter.fromJson(reader)
                    // An empty list passes; only a JSON null fails here.
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "privacypolicy-android", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, terms is still null and missingProperty reports it under both
        // names.
        return Policy(
            terms = terms ?: throw Util.missingProperty("terms", "privacypolicy-android", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Policy?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("privacypolicy-android")
        listOfFaqTermsItemAdapter.toJson(writer, value_.terms)
        writer.endObject()
    }
}
