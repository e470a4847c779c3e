/*
 * Converts FilterHistoryBody to and from a JSON object with two required keys. The Kotlin property
 * ids maps to the JSON key "journal_ids", and sort keeps its own name. Unknown keys are skipped, a
 * null or missing value throws, and a null body cannot be written.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class FilterHistoryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<FilterHistoryBody>() {
    /**
     * The options hold JSON keys, not property names, so an incoming "ids" key is treated as
     * unknown and skipped.
     */
    private val options = JsonReader.Options.of("journal_ids", "sort")

    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "ids")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sort")

    public override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(FilterHistoryBody)").toString()

    public override fun fromJson(reader: JsonReader): FilterHistoryBody {
        var ids: List<Int>? = null
        var sort: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors receive the property name first and the JSON key second, so a null here
                // is reported as both ids and journal_ids.
                0 -> ids = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ids", "journal_ids", reader)
                1 -> sort = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
            }
        }
        reader.endObject()
        // For example, {"ids":[1],"sort":"asc"} ends here with ids null, because "ids" was
        // skipped, and it throws missingProperty.
        return FilterHistoryBody(
            ids = ids ?: throw Util.missingProperty("ids", "journal_ids", reader),
            sort = sort ?: throw Util.missingProperty("sort", "sort", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, body: FilterHistoryBody?) {
        if (body == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // This key must match the one in options so that output written here can be read back.
        writer.name("journal_ids")
        listOfIntAdapter.toJson(writer, body.ids)
        writer.name("sort")
        stringAdapter.toJson(writer, body.sort)
        writer.endObject()
    }
}
