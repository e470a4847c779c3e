/*
 * Converts InterestsBody to and from a JSON object with one required interests array of integers,
 * skipping any other keys when reading.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InterestsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<InterestsBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("interests")
    /**
     * The boxed Integer type is used because a generic list element cannot be the primitive int.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "interests")

    override fun toString(): String = buildString (35) { append ("GeneratedJsonAdapter("); append ("InterestsBody"); append (')') }

    override fun fromJson(reader: JsonReader): InterestsBody {
        var interests: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A null interests value throws unexpectedNull at once, while a missing key throws
                // missingProperty after the object closes; an empty array is accepted.
                0 -> interests = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("interests", "interests", reader)
            }
        }
        reader.endObject()
        return InterestsBody(interests = interests ?: throw Util.missingProperty("interests", "interests", reader))
    }

    /**
     * Writing a null body throws; wrapping with nullSafe allows JSON null to be written.
     */
    override fun toJson(writer: JsonWriter, value: InterestsBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("interests")
        listOfIntAdapter.toJson(writer, value.interests)
        writer.endObject()
    }
}
