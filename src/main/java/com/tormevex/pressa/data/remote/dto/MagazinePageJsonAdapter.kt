/*
 * Reads and writes a MagazinePage as a JSON object with keys "id", "page", "hasArticle",
 * "in_bookmark" and "article_index". fromJson fills a nullable local for each key and skips
 * unknown keys. It then requires every key except hasArticle, which may be missing or null. url
 * and previewUrl are never read or written here, so decoded pages carry the constructor's
 * empty-string defaults. toJson writes the five keys in the same order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagazinePageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazinePage>() {

    /**
     * The options order fixes selectName indexes 0 to 4; "hasArticle" stays camelCase while the
     * other multi-word keys use snake_case.
     */
    private val options = JsonReader.Options.of("id", "page", "hasArticle", "in_bookmark", "article_index")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null; the
     * primitive booleanAdapter below is used for in_bookmark.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasArticle")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "inBookmark")

    override fun fromJson(reader: JsonReader): MagazinePage {
        var id: Int? = null
        var page: Int? = null
        var hasArticle: Boolean? = null
        var inBookmark: Boolean? = null
        var articleIndex: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> page = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                // Both a JSON null and an absent key leave hasArticle null without an error.
                2 -> hasArticle = nullableBooleanAdapter.fromJson(reader)
                3 -> inBookmark = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inBookmark", "in_bookmark", reader)
                4 -> articleIndex = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleIndex", "article_index", reader)
            }
        }
        reader.endObject()
        // Named arguments let hasArticle come last here although it is the third constructor
        // parameter.
        return MagazinePage(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            page = page
                ?: throw Util.missingProperty("page", "page", reader),
            inBookmark = inBookmark
                ?: throw Util.missingProperty("inBookmark", "in_bookmark", reader),
            articleIndex = articleIndex ?: throw Util.missingProperty("articleIndex", "article_index", reader),
            hasArticle = hasArticle // can be null
        )

    }

    /**
     * Throws on a null page; nullSafe() on this adapter is needed to write JSON null.
     */
    override fun toJson(writer: JsonWriter, page: MagazinePage?) {
        if (page == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, page.id)
        writer.name("page")
        intAdapter.toJson(writer, page.page)
        writer.name("hasArticle")
        nullableBooleanAdapter.toJson(writer, page.hasArticle)
        writer.name("in_bookmark")
        booleanAdapter.toJson(writer, page.inBookmark)
        writer.name("article_index")
        intAdapter.toJson(writer, page.articleIndex)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(MagazinePage)"
    }
}
