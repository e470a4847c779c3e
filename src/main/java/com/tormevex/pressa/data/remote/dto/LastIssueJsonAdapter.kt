/*
 * Converts LastIssue to and from a JSON object whose snake_case keys match the @Json names on the
 * data class. fromJson reads each recognised key into a nullable local and skips anything else. It
 * then calls the constructor, throwing if any required key is missing; in_bookmark is the only key
 * that may be absent or null. toJson writes all thirteen keys in the same order as options. No
 * mask or reflective constructor is involved, because every constructor argument is passed
 * explicitly.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastIssueJsonAdapter(moshi: Moshi) : JsonAdapter<LastIssue>() {

    /**
     * The position of each key here is the number its when branch in fromJson matches, from 0 for
     * id to 12 for free_issue; inserting a key shifts every later index.
     */
    private val options = JsonReader.Options.of(
        "id", "name", "has_articles", "amount_of_pages",
        "year", "release_date", "released_at", "cover",
        "thumb_mobile", "cover_mobile", "journal_id",
        "in_bookmark", "free_issue"
    )

    /**
     * Int::class.java and Boolean::class.java resolve to the primitive types, so these adapters
     * serve the non-null properties; intAdapter is shared by id, pagesAmount, year and journalId.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val boolAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasArticles")
    /**
     * javaObjectType selects the boxed Boolean, so this adapter can return and accept null, which
     * inBookmark needs.
     */
    private val nullBoolAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType, emptySet(), "inBookmark"
    )

    /**
     * The capacity of 31 is the exact length of GeneratedJsonAdapter(LastIssue).
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter("); append("LastIssue"); append(')')
    }

    override fun fromJson(reader: JsonReader): LastIssue {
        // Each local starts as null, meaning "not seen"; for every property except inBookmark, a
        // null left at the end means the key was missing.
        var id: Int? = null;            var name: String? = null
        var hasArticles: Boolean? = null; var pagesAmount: Int? = null
        var year: Int? = null;          var releaseDate: String? = null
        var releasedAt: String? = null; var cover: String? = null
        var thumbMobile: String? = null; var coverMobile: String? = null
        var journalId: Int? = null;     var inBookmark: Boolean? = null
        var isFreeIssue: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull takes the Kotlin property first and the JSON key second, so an
                // error for amount_of_pages names both pagesAmount and amount_of_pages.
                0  -> id            = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1  -> name          = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2  -> hasArticles   = boolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasArticles", "has_articles", reader)
                3  -> pagesAmount   = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pagesAmount", "amount_of_pages", reader)
                4  -> year          = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
                5  -> releaseDate   = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releaseDate", "release_date", reader)
                6  -> releasedAt    = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("releasedAt", "released_at", reader)
                7  -> cover         = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover", "cover", reader)
                8  -> thumbMobile   = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbMobile", "thumb_mobile", reader)
                9  -> coverMobile   = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coverMobile", "cover_mobile", reader)
                10 -> journalId     = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("journalId", "journal_id", reader)
                // There is no null check here: a JSON null and an absent in_bookmark both leave
                // inBookmark null, so the two cases cannot be told apart after parsing.
                11 -> inBookmark    = nullBoolAdapter.fromJson(reader)
                12 -> isFreeIssue   = boolAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFreeIssue", "free_issue", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // The whole object is consumed before validation, so a missing-property error is raised
        // only after every key has been read or skipped.
        reader.endObject()

        // The checks run in argument order, so when several required keys are missing, the one
        // reported is the first in this list; releaseDate and releasedAt stay raw strings, with no
        // date parsing.
        return LastIssue(
            id           = id           ?: throw Util.missingProperty("id", "id", reader),
            name         = name         ?: throw Util.missingProperty("name", "name", reader),
            hasArticles  = hasArticles  ?: throw Util.missingProperty("hasArticles", "has_articles", reader),
            pagesAmount  = pagesAmount  ?: throw Util.missingProperty("pagesAmount", "amount_of_pages", reader),
            year         = year         ?: throw Util.missingProperty("year", "year", reader),
            releaseDate  = releaseDate  ?: throw Util.missingProperty("releaseDate", "release_date", reader),
            releasedAt   = releasedAt   ?: throw Util.missingProperty("releasedAt", "released_at", reader),
            cover        = cover        ?: throw Util.missingProperty("cover", "cover", reader),
            thumbMobile  = thumbMobile  ?: throw Util.missingProperty("thumbMobile", "thumb_mobile", reader),
            coverMobile  = coverMobile  ?: throw Util.missingProperty("coverMobile", "cover_mobile", reader),
            journalId    = journalId    ?: throw Util.missingProperty("journalId", "journal_id", reader),
            inBookmark   = inBookmark,
            isFreeIssue  = isFreeIssue  ?: throw Util.missingProperty("isFreeIssue", "free_issue", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: LastIssue?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // The keys and their order mirror options, so renaming a JSON key means changing options,
        // the error labels, this method and the @Json annotation together.
        writer.beginObject()
        writer.name("id");            intAdapter.toJson(writer, value.id)
        writer.name("name");          stringAdapter.toJson(writer, value.name)
        writer.name("has_articles");  boolAdapter.toJson(writer, value.hasArticles)
        writer.name("amount_of_pages"); intAdapter.toJson(writer, value.pagesAmount)
        writer.name("year");          intAdapter.toJson(writer, value.year)
        writer.name("release_date");  stringAdapter.toJson(writer, value.releaseDate)
        writer.name("released_at");   stringAdapter.toJson(writer, value.releasedAt)
        writer.name("cover");         stringAdapter.toJson(writer, value.cover)
        writer.name("thumb_mobile");  stringAdapter.toJson(writer, value.thumbMobile)
        writer.name("cover_mobile");  stringAdapter.toJson(writer, value.coverMobile)
        writer.name("journal_id");    intAdapter.toJson(writer, value.journalId)
        // A null inBookmark is handed to the boxed adapter as null; whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("in_bookmark");   nullBoolAdapter.toJson(writer, value.inBookmark)
        writer.name("free_issue");    boolAdapter.toJson(writer, value.isFreeIssue)
        writer.endObject()
    }
}
