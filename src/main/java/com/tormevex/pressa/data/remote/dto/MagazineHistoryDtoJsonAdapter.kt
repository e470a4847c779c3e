/*
 * Reads and writes a MagazineHistoryDto as a JSON object with keys "id", "name" and "issue".
 * fromJson collects each known key into a nullable local and skips unknown keys with their values.
 * It builds the DTO only when all three keys were present and non-null. toJson emits the same keys
 * in the same order and hands the nested issue to the LastIssue adapter obtained from Moshi.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagazineHistoryDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazineHistoryDto>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order, so the when branches below
     * depend on it.
     */
    private val options = JsonReader.Options.of("id", "name", "issue")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val lastIssueAdapter: JsonAdapter<LastIssue> = moshi.adapter(LastIssue::class.java, emptySet(), "issue")

    override fun fromJson(reader: JsonReader): MagazineHistoryDto {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var issue: LastIssue? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                // The nested issue object is parsed by the LastIssue adapter; a JSON null throws
                // instead of leaving issue unset.
                2 -> issue = lastIssueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue", "issue", reader)
            }
        }
        reader.endObject()
        return MagazineHistoryDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            issue = issue ?: throw Util.missingProperty("issue", "issue", reader)
        )
    }

    /**
     * Only non-null values are written; wrapping this adapter with nullSafe() is the way to emit
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, dto: MagazineHistoryDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, dto.id)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("issue")
        lastIssueAdapter.toJson(writer, dto.issue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MagazineHistoryDto)"
    }
}
