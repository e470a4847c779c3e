/*
 * Converts MagazineDetailsDto to and from JSON in the shape Moshi codegen produces. Reading walks
 * the object once, matches each key against a fixed option list and keeps values in nullable
 * locals. Only after the closing brace does it check that every required key was seen, and then it
 * builds the object. Writing emits the five JSON keys in a fixed order. The adapter for each value
 * type is resolved from Moshi once, when the adapter is built, and both directions share it.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MagazineDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazineDetailsDto>() {
    /**
     * The position of each name here is the branch number in the when of fromJson, so reordering
     * this list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "name", "description", "last_issue", "in_favorite")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val lastIssueAdapter: JsonAdapter<LastIssue> = moshi.adapter(LastIssue::class.java,
        emptySet(), "lastIssue")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "inFavorite")

    @Volatile
    private var constructorRef: Constructor<MagazineDetailsDto>? = null

    /**
     * The capacity of 40 is the exact length: 21 characters for the prefix, 18 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("MagazineDetailsDto").append(')')
        }

    override fun fromJson(reader: JsonReader): MagazineDetailsDto {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var lastIssue: LastIssue? = null
        var inFavorite: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, or -1 for any other key; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                // Only description may be JSON null; an explicit null and an absent key both leave
                // it null.
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> lastIssue = lastIssueAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastIssue", "last_issue", reader)
                4 -> inFavorite = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("inFavorite", "in_favorite", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked in this order, so an object missing both id and name reports
        // id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        } else if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        } else if (lastIssue == null) {
            throw Util.missingProperty("lastIssue", "last_issue", reader)
        } else if (inFavorite == null) {
            throw Util.missingProperty("inFavorite", "in_favorite", reader)
        } else {
            // isLastIssueDownloaded is not passed, so every parsed object starts with the
            // NOT_DOWNLOADED ordinal.
            return MagazineDetailsDto(
                id,
                name,
                description,
                lastIssue,
                inFavorite
            )
        }
    }

    /**
     * A null value throws instead of being written as JSON null, and isLastIssueDownloaded is
     * never written.
     */
    override fun toJson(writer: JsonWriter, dto: MagazineDetailsDto?) {
        if (dto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, dto.id)
        writer.name("name")
        stringAdapter.toJson(writer, dto.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, dto.description)
        writer.name("last_issue")
        lastIssueAdapter.toJson(writer, dto.lastIssue)
        writer.name("in_favorite")
        booleanAdapter.toJson(writer, dto.inFavorite)
        writer.endObject()
    }
}
