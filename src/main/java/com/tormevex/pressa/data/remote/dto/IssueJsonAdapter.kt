/*
 * fromJson collects each key into its own nullable local, in whatever order the keys arrive. It
 * builds the Issue only after the object is closed, so the absence of a key is found at the end
 * and not while reading. toJson writes the seven keys back in one fixed order. Both directions
 * share one adapter per value type, taken from the Moshi instance the constructor receives.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps Issue to its JSON object. Every key is required and non-null; unknown keys are skipped.
 */
class IssueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Issue>() {

    /**
     * The index of each name is the when branch that reads it in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "journal_id", "thumb_mobile", "released_at", "free_issue", "journal"
    )

    /**
     * Shared by id and journal_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by name, thumb_mobile and released_at.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "freeIssue")

    /**
     * Reads the nested journal object into MagazineSmpl, with Moshi's adapter for that type.
     */
    private val magazineSmplAdapter: JsonAdapter<MagazineSmpl> =
        moshi.adapter(MagazineSmpl::class.java, emptySet(), "magazine")

    /**
     * The capacity 27 is the length of "GeneratedJsonAdapter(Issue)": 20 characters plus 7.
     */
    override fun toString(): String = StringBuilder(27).append("GeneratedJsonAdapter(Issue)").toString()

    override fun fromJson(reader: JsonReader): Issue {
        // Each local stays null until its key is read, so a null left after the loop means the key
        // was absent.
        var id: Int? = null
        var name: String? = null
        var magazineId: Int? = null
        var thumbMobile: String? = null
        var releasedAt: String? = null
        var freeIssue: Boolean? = null
        var magazine: MagazineSmpl? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, for example 2 for "journal_id", and -1
            // for a key not listed.
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once and names both the property and the JSON
                // key. A repeated key overwrites the value read before it.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> magazineId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("magazineId", "journal_id", reader)
                3 -> thumbMobile = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbMobile", "thumb_mobile", reader)
                4 -> releasedAt = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("releasedAt", "released_at", reader)
                5 -> freeIssue = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("freeIssue", "free_issue", reader)
                6 -> magazine = magazineSmplAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("magazine", "journal", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext would
                    // stand on the orphaned value.
                    reader.skipValue()
                }
            }
        }
        // Closes the object before building, so the reader is left after the closing brace even
        // when a missing property throws next.
        reader.endObject()
        // Checks run in declaration order, so with both name and journal absent the error names
        // only "name".
        return Issue(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            magazineId = magazineId ?: throw Util.missingProperty("magazineId", "journal_id", reader),
            thumbMobile = thumbMobile ?: throw Util.missingProperty("thumbMobile", "thumb_mobile", reader),
            releasedAt = releasedAt ?: throw Util.missingProperty("releasedAt", "released_at", reader),
            freeIssue = freeIssue ?: throw Util.missingProperty("freeIssue", "free_issue", reader),
            magazine = magazine ?: throw Util.missingProperty("magazine", "journal", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Issue?) {
        if (value_ == null) {
            // A null is refused here. nullSafe() puts a wrapper in front of this adapter that
            // writes JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The keys go out in this order whatever order they arrived in.
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("journal_id"); intAdapter.toJson(writer, value_.magazineId)
        writer.name("thumb_mobile"); stringAdapter.toJson(writer, value_.thumbMobile)
        writer.name("released_at"); stringAdapter.toJson(writer, value_.releasedAt)
        writer.name("free_issue"); booleanAdapter.toJson(writer, value_.freeIssue)
        writer.name("journal"); magazineSmplAdapter.toJson(writer, value_.magazine)
        writer.endObject()
    }
}
