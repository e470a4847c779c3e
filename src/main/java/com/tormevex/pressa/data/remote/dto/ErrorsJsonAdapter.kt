/*
 * Maps Errors to and from a JSON object with one required key, msisdnList, whose array is handled
 * by a List<String> adapter built from the Moshi instance.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Serialization and deserialization for [Errors] classes */
class ErrorsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Errors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msisdnList")

    /**
     * Types.newParameterizedType keeps String as the element type, so Moshi supplies a list
     * adapter for strings rather than one for a raw List.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi
        .adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "msisdnList")

    override fun toString(): String = "GeneratedJsonAdapter(Errors)"

    override fun fromJson(reader: JsonReader): Errors {
        reader.beginObject()

        var msisdnList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msisdnList = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("msisdnList", "msisdnList", reader)
                }
                -1 -> reader.skipName().run { reader.skipValue() }
            }
        }

        reader.endObject()
        // An object without msisdnList fails here, while an empty array is accepted and gives an
        // empty list.
        return Errors(msisdnList = msisdnList ?: throw Util.missingProperty("msisdnList", "msisdnList", reader))
    }

    override fun toJson(writer: JsonWriter, value: Errors?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("msisdnList")
        listOfStringAdapter.toJson(writer, value.msisdnList)
        writer.endObject()
    }
}
