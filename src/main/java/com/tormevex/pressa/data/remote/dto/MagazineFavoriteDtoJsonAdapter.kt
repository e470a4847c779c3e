/*
 * Reads and writes MagazineFavoriteDto JSON that has four required keys. fromJson fills nullable
 * locals while scanning the object. After the closing brace it throws for the first key, in
 * constructor-argument order, that never appeared. toJson writes the keys back in a fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagazineFavoriteDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazineFavoriteDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "last_issue", "created_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    /**
     * Shared by name and created_at, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val lastIssueAdapter: JsonAdapter<LastIssue> = moshi.adapter(LastIssue::class.java,
        emptySet(), "lastIssue")

    /**
     * 41 is the exact length: 21 characters for the prefix, 19 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("MagazineFavoriteDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MagazineFavoriteDto {
        var id: Int? = null
        var name: String? = null
        var lastIssue: LastIssue? = null
        var creationDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Positions follow the options list: 0 is id, 1 is name, 2 is last_issue and 3 is
            // created_at; -1 means any other key, whose name and value are skipped.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> lastIssue = lastIssueAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastIssue", "last_issue", reader)
                // A JSON null for created_at throws at once instead of waiting for the missing-key
                // check.
                3 -> creationDate = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("creationDate", "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each elvis throws only if its key was absent; if id and created_at are both missing, the
        // error names id.
        return MagazineFavoriteDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            lastIssue = lastIssue ?: throw Util.missingProperty("lastIssue", "last_issue", reader),
            creationDate = creationDate ?: throw Util.missingProperty("creationDate", "created_at", reader)
        )
    }

    /**
     * Null input throws; the message says to wrap the adapter with nullSafe so that null is
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, dto: MagazineFavoriteDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, dto.id)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("last_issue")
        lastIssueAdapter.toJson(writer, dto.lastIssue)
        writer.name("created_at")
        stringAdapter.toJson(writer, dto.creationDate)
        writer.endObject()
    }
}
