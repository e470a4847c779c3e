/*
 * Converts SearchArticle to and from JSON with Moshi over twelve keys. fromJson matches each key
 * to its index in options and parses it into a nullable local with one of two shared adapters. It
 * builds the object only after the whole JSON object is read. Unknown keys are skipped, explicit
 * nulls fail at once, and absent keys fail after endObject. toJson writes every key in one fixed
 * order, whatever order the input used.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchArticleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SearchArticle>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting a key means renumbering every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "journal_id",
            "journal_name",
            "issue_id",
            "category_id",
            "query",
            "image",
            "small_image",
            "title",
            "short_text",
            "text",
            "published_at",
        )

    /**
     * One Int adapter serves id, journal_id, issue_id and category_id; javaPrimitiveType gives the
     * primitive int type, which exists for Int, so the !! cannot fail.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * One String adapter serves all eight string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "magazineName")

    /**
     * Capacity 35 is the appended text's length: 21 for the prefix through the parenthesis, 13 for
     * SearchArticle, 1 for the closing one.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SearchArticle)") }

    override fun fromJson(reader: JsonReader): SearchArticle {
        reader.beginObject()
        // Each local stays null until its key is read, which lets the final step tell a missing
        // key from a present one.
        var id: Int? =
            null
        var magazineId: Int? =
            null
        var magazineName: String? =
            null
        var issueId: Int? =
            null
        var categoryId: Int? =
            null
        var query: String? =
            null
        var image: String? =
            null
        var smallImage: String? =
            null
        var title: String? =
            null
        var shortText: String? =
            null
        var text: String? =
            null
        var publishedAt: String? =
            null
        // Keys may arrive in any order; if a key appears twice, the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options yields -1; its name and whole value, nested objects
                    // included, are skipped so the reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws here through unexpectedNull, naming property and
                    // JSON key; e.g. "id": null fails at once, while an absent id fails only at
                    // construction.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 ->
                    magazineId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magazineId", "journal_id", reader)

                2 ->
                    magazineName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magazineName", "journal_name", reader)

                3 ->
                    issueId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId", "issue_id", reader)

                4 ->
                    categoryId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId", "category_id", reader)

                5 ->
                    query =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query", reader)

                6 ->
                    image =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)

                7 ->
                    smallImage =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("smallImage", "small_image", reader)

                8 ->
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                9 ->
                    shortText =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortText", "short_text", reader)

                10 ->
                    text =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)

                11 ->
                    publishedAt =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishedAt", "published_at", reader)
            }
        }
        // The object is closed before checking for absent keys, so a missing key is detected only
        // after every present key has been read.
        reader.endObject()
        // A local still null means its key never appeared; missingProperty throws for the first
        // such property in this order, starting with id.
        return SearchArticle(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            magazineId = magazineId ?: throw Util.missingProperty("magazineId", "journal_id", reader),
            magazineName = magazineName ?: throw Util.missingProperty("magazineName", "journal_name", reader),
            issueId = issueId ?: throw Util.missingProperty("issueId", "issue_id", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            query = query ?: throw Util.missingProperty("query", "query", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            smallImage = smallImage ?: throw Util.missingProperty("smallImage", "small_image", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            shortText = shortText ?: throw Util.missingProperty("shortText", "short_text", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        `value_`: SearchArticle?,
    ) {
        // A null article is refused rather than written as JSON null; callers needing null support
        // wrap the adapter with nullSafe, as the message says.
        if (`value_` ==
            null
        ) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, `value_`.id)
        writer.name("journal_id")
        intAdapter.toJson(writer, `value_`.magazineId)
        writer.name("journal_name")
        stringAdapter.toJson(writer, `value_`.magazineName)
        writer.name("issue_id")
        intAdapter.toJson(writer, `value_`.issueId)
        writer.name("category_id")
        intAdapter.toJson(writer, `value_`.categoryId)
        writer.name("query")
        stringAdapter.toJson(writer, `value_`.query)
        writer.name("image")
        stringAdapter.toJson(writer, `value_`.image)
        writer.name("small_image")
        stringAdapter.toJson(writer, `value_`.smallImage)
        writer.name("title")
        stringAdapter.toJson(writer, `value_`.title)
        writer.name("short_text")
        stringAdapter.toJson(writer, `value_`.shortText)
        writer.name("text")
        stringAdapter.toJson(writer, `value_`.text)
        writer.name("published_at")
        stringAdapter.toJson(writer, `value_`.publishedAt)
        writer.endObject()
    }
}
