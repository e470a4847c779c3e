/*
 * Reads and writes the article JSON object, mapping fifteen snake_case keys to Article properties
 * with Moshi's streaming API. fromJson walks the object once and stores each known value in a
 * local nullable variable. Only after endObject does it check the required ones and build the
 * Article. toJson writes every property back under the same keys in a fixed order. Scalars go
 * through Int, String, nullable String and nullable Boolean adapters fetched once from Moshi in
 * the constructor. The similar list is handed to the adapter Moshi supplies for List<BaseArticle>.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Article>() {
    /**
     * Each position in this list is a branch number in fromJson, so "similar" at position 14 lands
     * in branch 14. Inserting or reordering a key means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "journal_id",
        "journal_name",
        "issue_id",
        "category_id",
        "category_name",
        "created_at",
        "image",
        "small_image",
        "title",
        "short_text",
        "text",
        "in_bookmark",
        "published_at",
        "similar"
    )

    /**
     * This single Int adapter serves id, journal_id, issue_id and category_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "magazineName")

    /**
     * A separate nullable adapter lets category_name and created_at accept JSON null, where the
     * stringAdapter branches throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryName")

    /**
     * javaObjectType asks for the boxed Boolean, so that a null in_bookmark can be held as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isInBookmark")

    /**
     * Types.newParameterizedType builds the List<BaseArticle> type at runtime, because a Kotlin
     * class literal cannot carry the element type. Each element is then decoded by Moshi's adapter
     * for BaseArticle.
     */
    private val nullableListOfBaseArticleAdapter: JsonAdapter<List<BaseArticle>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BaseArticle::class.java), emptySet(),
        "similarArticles")

    override fun fromJson(reader: JsonReader): Article {
        // Every value starts as null, so after the loop a null required value means its key never
        // appeared.
        var id: Int? = null
        var magazineId: Int? = null
        var magazineName: String? = null
        var issueId: Int? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var creationDate: String? = null
        var image: String? = null
        var smallImage: String? = null
        var title: String? = null
        var shortText: String? = null
        var text: String? = null
        var isInBookmark: Boolean? = null
        var publishedAt: String? = null
        var similarArticles: List<BaseArticle>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Required keys throw as soon as their value is JSON null. For example, {"id":
                    // null} fails here before any later key is read.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    magazineId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magazineId",
                        "journal_id", reader)
                }

                2 -> {
                    magazineName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "magazineName", "journal_name", reader
                    )
                }

                3 -> {
                    issueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId",
                        "issue_id", reader)
                }

                4 -> {
                    categoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
                        "category_id", reader)
                }

                // For optional keys, a missing key and an explicit null both leave the property
                // null.
                5 -> categoryName = nullableStringAdapter.fromJson(reader)
                6 -> creationDate = nullableStringAdapter.fromJson(reader)
                7 -> {
                    image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image",
                        "image", reader)
                }

                8 -> {
                    smallImage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "smallImage", "small_image", reader
                    )
                }

                9 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }

                10 -> {
                    shortText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortText",
                        "short_text", reader)
                }

                11 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                        reader)
                }

                12 -> isInBookmark = nullableBooleanAdapter.fromJson(reader)
                13 -> {
                    publishedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publishedAt", "published_at", reader
                    )
                }

                // An absent or null "similar" gives a null list, not an empty one.
                14 -> similarArticles = nullableListOfBaseArticleAdapter.fromJson(reader)

                -1 -> {
                    // Branch -1 means an unknown key. Skipping both the name and the value keeps
                    // the reader lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The required check happens here. For example, an object complete except for "title" is
        // read to its end and then throws missingProperty for title. Nullable properties pass
        // through as they are.
        return Article(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            magazineId = magazineId ?: throw Util.missingProperty("magazineId", "journal_id",
                reader),
            magazineName = magazineName ?: throw Util.missingProperty(
                "magazineName", "journal_name", reader
            ),
            issueId = issueId ?: throw Util.missingProperty("issueId", "issue_id", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                reader),
            categoryName = categoryName,
            creationDate = creationDate,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            smallImage = smallImage ?: throw Util.missingProperty("smallImage", "small_image",
                reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            shortText = shortText ?: throw Util.missingProperty("shortText", "short_text", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            isInBookmark = isInBookmark,
            publishedAt = publishedAt ?: throw Util.missingProperty("publishedAt", "published_at",
                reader),
            similarArticles = similarArticles
        )
    }

    override fun toJson(writer: JsonWriter, article: Article?) {
        // Nulls must be written through nullSafe(); a null reaching this method is rejected.
        if (article == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The output key order follows this sequence, not the order of the input. Null optional
        // values are written as null, or dropped by a writer that does not serialize nulls.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, article.id)
        writer.name("journal_id")
        intAdapter.toJson(writer, article.magazineId)
        writer.name("journal_name")
        stringAdapter.toJson(writer, article.magazineName)
        writer.name("issue_id")
        intAdapter.toJson(writer, article.issueId)
        writer.name("category_id")
        intAdapter.toJson(writer, article.categoryId)
        writer.name("category_name")
        nullableStringAdapter.toJson(writer, article.categoryName)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, article.creationDate)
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
        writer.name("in_bookmark")
        nullableBooleanAdapter.toJson(writer, article.isInBookmark)
        writer.name("published_at")
        stringAdapter.toJson(writer, article.publishedAt)
        writer.name("similar")
        nullableListOfBaseArticleAdapter.toJson(writer, article.similarArticles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Article)"
}
