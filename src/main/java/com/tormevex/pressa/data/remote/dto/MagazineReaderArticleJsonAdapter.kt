/*
 * Converts MagazineReaderArticle to and from JSON with Moshi, using twelve keys. fromJson decodes
 * each known key into a nullable local and skips unknown keys. After closing the object it
 * requires eleven of the keys and builds the article. published_at is the one optional key: it
 * uses its own nullable adapter, is never checked for absence, and toJson writes it even when
 * null.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class MagazineReaderArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazineReaderArticle>() {

    /**
     * The position in this list is the index matched in the when of fromJson: id is 0 and
     * published_at is 11, so the branches must keep this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "category_id", "journal_id", "journal_name", "issue_id", "issue", "image", "small_image", "title", "short_text", "text", "published_at")

    /**
     * Shared by id, category_id, journal_id and issue_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Used for the eight required String fields; each call site rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "magazineName")
    /**
     * Reads the same String type as stringAdapter, but its null results are stored rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "publishedAt")

    /**
     * The capacity 43 is the exact length of the appended text.
     */
    override fun toString(): String = StringBuilder(43).append("GeneratedJsonAdapter(MagazineReaderArticle)").toString()

    /**
     * Example: an object with every key except published_at yields publishedAt = null. An object
     * missing only small_image throws at the smallImage check.
     */
    override fun fromJson(reader: JsonReader): MagazineReaderArticle {
        reader.beginObject()

        var id: Int? = null
        var categoryId: Int? = null
        var magazineId: Int? = null
        var magazineName: String? = null
        var issueId: Int? = null
        var issue: String? = null
        var image: String? = null
        var smallImage: String? = null
        var title: String? = null
        var shortText: String? = null
        var text: String? = null
        var publishedAt: String? = null

        // Each pass consumes one key and its value; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is unknown, so both the name and the value are skipped to keep the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field ends parsing here, before the absent-key
                    // checks run.
                    val idValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    id = idValue
                }

                1 -> {
                    val categoryIdValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                    categoryId = categoryIdValue
                }

                2 -> {
                    val magazineIdValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("magazineId", "journal_id", reader)
                    magazineId = magazineIdValue
                }

                3 -> {
                    val magazineNameValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("magazineName", "journal_name", reader)
                    magazineName = magazineNameValue
                }

                4 -> {
                    val issueIdValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issueId", "issue_id", reader)
                    issueId = issueIdValue
                }

                5 -> {
                    val issueValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issue", "issue", reader)
                    issue = issueValue
                }

                6 -> {
                    val imageValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("image", "image", reader)
                    image = imageValue
                }

                7 -> {
                    val smallImageValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("smallImage", "small_image", reader)
                    smallImage = smallImageValue
                }

                8 -> {
                    val titleValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    title = titleValue
                }

                9 -> {
                    val shortTextValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shortText", "short_text", reader)
                    shortText = shortTextValue
                }

                10 -> {
                    val textValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                    text = textValue
                }

                // There is no null check here. An explicit null and an absent key both leave
                // publishedAt null, and a later null overwrites an earlier string.
                11 -> publishedAt = nullableStringAdapter.fromJson(reader)
            }
        }
        // Closes the object before validating, so every key has been seen before any is reported
        // missing.
        reader.endObject()

        // These eleven checks run in constructor order; publishedAt has none, so it alone may
        // reach the constructor as null.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (categoryId == null) throw Util.missingProperty("categoryId", "category_id", reader)
        if (magazineId == null) throw Util.missingProperty("magazineId", "journal_id", reader)
        if (magazineName == null) throw Util.missingProperty("magazineName", "journal_name", reader)
        if (issueId == null) throw Util.missingProperty("issueId", "issue_id", reader)
        if (issue == null) throw Util.missingProperty("issue", "issue", reader)
        if (image == null) throw Util.missingProperty("image", "image", reader)
        if (smallImage == null) throw Util.missingProperty("smallImage", "small_image", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        if (shortText == null) throw Util.missingProperty("shortText", "short_text", reader)
        if (text == null) throw Util.missingProperty("text", "text", reader)

        // The arguments are positional and follow the declaration order of the data class; each !!
        // holds because of the checks above.
        return MagazineReaderArticle(
            id!!,
            categoryId!!,
            magazineId!!,
            magazineName!!,
            issueId!!,
            issue!!,
            image!!,
            smallImage!!,
            title!!,
            shortText!!,
            text!!,
            publishedAt
        )
    }

    /**
     * A null article throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, article: MagazineReaderArticle?) {
        if (article == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and all twelve always appear.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, article.id)
        writer.name("category_id")
        intAdapter.toJson(writer, article.categoryId)
        writer.name("journal_id")
        intAdapter.toJson(writer, article.magazineId)
        writer.name("journal_name")
        stringAdapter.toJson(writer, article.magazineName)
        writer.name("issue_id")
        intAdapter.toJson(writer, article.issueId)
        writer.name("issue")
        stringAdapter.toJson(writer, article.issue)
        writer.name("image")
        stringAdapter.toJson(writer, article.image)
        writer.name("small_image")
        stringAdapter.toJson(writer, article.smallImage)
        writer.name("title")
        stringAdapter.toJson(writer, article.title)
        writer.name("short_text")
        stringAdapter.toJson(writer, article.shortText)
        writer.name("text")
        stringAdapter.toJson(writer, article.text)
        writer.name("published_at")
        // Writes JSON null when publishedAt is null, so the key is always present and reads back
        // as null.
        nullableStringAdapter.toJson(writer, article.publishedAt)
        writer.endObject()
    }
}
