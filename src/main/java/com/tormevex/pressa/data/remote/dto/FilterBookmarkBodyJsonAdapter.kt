/*
 * Maps FilterBookmarkBody to a JSON object of the form {"ids":[...],"sort":"..."} and back. A
 * List<Int> adapter handles the array and a String adapter handles sort. Both keys are required.
 * Unknown keys are skipped and a null body cannot be written.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class FilterBookmarkBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FilterBookmarkBody>() {
    private val options = JsonReader.Options.of("ids", "sort")

    /**
     * The element type is the boxed Integer from javaObjectType, because a generic type argument
     * must be an object type.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sort")

    public override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(FilterBookmarkBody)").toString()

    public override fun fromJson(reader: JsonReader): FilterBookmarkBody {
        var ids: List<Int>? = null
        var sort: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "ids" and index 1 is "sort", as listed in options. Any other key is
            // consumed whole by skipName and skipValue.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> ids = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "ids", reader)
                1 -> sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
            }
        }
        reader.endObject()
        // For example, {"sort":"asc"} reaches this point with ids still null, so missingProperty
        // for ids is thrown.
        return FilterBookmarkBody(
            ids = ids ?: throw Util.missingProperty("ids", "ids", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, body: FilterBookmarkBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ids")
        // The list is written as a JSON array, with its elements in list order.
        listOfIntAdapter.toJson(writer, body.ids)
        writer.name("sort")
        stringAdapter.toJson(writer, body.sort)
        writer.endObject()
    }
}
