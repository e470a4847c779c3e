/*
 * Converts an article summary between JSON and BaseArticle, renaming snake_case keys such as
 * journal_id and small_image to their Kotlin properties. fromJson scans the object once, routing
 * each recognised key by its position in the options table into a nullable local, and skips
 * unknown keys. After the closing brace it builds BaseArticle, throwing if any of the nine values
 * is absent. Null values throw as soon as they are read. toJson writes the same nine JSON keys in
 * a fixed order, so a round trip keeps every value but drops unknown keys.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseArticleJsonAdapter(moshi: Moshi) : JsonAdapter<BaseArticle>() {
    /**
     * These are JSON names, not property names, and their order gives the branch indices 0 to 8
     * used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "journal_id",
        "journal_name", "issue_id", "category_id", "image", "small_image", "title", "published_at")

    /**
     * One Int adapter handles id, journal_id, issue_id and category_id; the String adapter covers
     * the other five keys.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "magazineName")

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): BaseArticle {
        // Each local starts as null so that, after the loop, null can only mean the key never
        // appeared.
        reader.beginObject()
        var id: Int? = null
        var magazineId: Int? = null
        var magazineName: String? = null
        var issueId: Int? = null
        var categoryId: Int? = null
        var image: String? = null
        var smallImage: String? = null
        var title: String? = null
        var publishedAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every branch reads the value with its type's adapter, so a value of the wrong
                // JSON type fails inside that adapter.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                // The error carries both names, e.g. magazineId and journal_id, so a bad reply can
                // be traced to the JSON key.
                1 -> magazineId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "magazineId", "journal_id", reader)
                2 -> magazineName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "magazineName", "journal_name", reader)
                3 -> issueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId",
                    "issue_id", reader)
                4 -> categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "categoryId", "category_id", reader)
                5 -> image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                    "image", reader)
                6 -> smallImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "smallImage", "small_image", reader)
                7 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                8 -> publishedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "publishedAt", "published_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null local here means the key was missing. Checks run in argument order, so an object
        // lacking both issue_id and title reports issueId.
        return BaseArticle(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            magazineId = magazineId ?: throw Util.missingProperty("magazineId", "journal_id",
                reader),
            magazineName = magazineName ?:
                    throw Util.missingProperty("magazineName", "journal_name", reader),
            issueId = issueId ?: throw Util.missingProperty("issueId", "issue_id", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            smallImage = smallImage ?: throw Util.missingProperty("smallImage", "small_image",
                reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt",
                "published_at", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BaseArticle?) {
        // Only a non-null BaseArticle can be written; wrap with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written under their JSON names in the same order as the options table, e.g.
        // magazineId goes out as journal_id.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("journal_id")
        intAdapter.toJson(writer, value_.magazineId)
        writer.name("journal_name")
        stringAdapter.toJson(writer, value_.magazineName)
        writer.name("issue_id")
        intAdapter.toJson(writer, value_.issueId)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("small_image")
        stringAdapter.toJson(writer, value_.smallImage)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("published_at")
        stringAdapter.toJson(writer, value_.publishedAt)
        writer.endObject()
    }

    /**
     * 21 characters of prefix, 11 of type name and 1 parenthesis give the capacity 33.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BaseArticle").append(')')
    }
}
