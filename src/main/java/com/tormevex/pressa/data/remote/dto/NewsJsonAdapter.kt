/*
 * Reads and writes News as a JSON object through Moshi's streaming API. fromJson loops over the
 * object's keys, matches each against a fixed options table, and parses the value into a local
 * nullable slot with an adapter chosen by type. After endObject it builds News only if all
 * thirteen fields arrived non-null. toJson writes the same thirteen keys in table order. The Int,
 * String and Boolean adapters are each shared by several fields, and the nested another_news list
 * goes to whatever adapter Moshi supplies for List of BaseNews.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<News>() {
    /**
     * A key's index in this list is the number selectName returns, so cases 0 to 12 in fromJson
     * depend on this order; inserting a key shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "publish_date",
        "reading_time", "description", "body", "src", "preview", "image", "ago", "category_id",
        "catgory_name", "in_bookmark", "another_news")
    /**
     * One adapter serves id, readingTime and categoryId; the string "id" is only the label Moshi
     * uses if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")
    /**
     * All eight string fields, from publishDate to categoryName, share this adapter even though it
     * is labelled publishDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "publishDate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "inBookmark")
    /**
     * Types.newParameterizedType builds List<BaseNews> at runtime, because a class literal cannot
     * carry the element type; how each BaseNews is parsed depends on the adapter Moshi returns for
     * it.
     */
    private val listOfBaseNewsAdapter: JsonAdapter<List<BaseNews>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BaseNews::class.java), emptySet(), "anotherNews")
    /**
     * Capacity 26 equals the length of the finished text: 21 prefix characters, 4 for News and 1
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(")
            append("News")
            append(')')
        }

    public override fun fromJson(reader: JsonReader): News {
        // Each local stays null until its key is read, which is how the end of the method tells a
        // missing key from a present one.
        var id: Int? = null
            var publishDate: String? = null
            var readingTime: Int? = null
            var description: String? = null
            var body: String? = null
            var src: String? = null
            var preview: String? = null
            var image: String? = null
            var ago: String? = null
            var categoryId: Int? = null
            var categoryName: String? = null
            var inBookmark: Boolean? = null
            var anotherNews: List<BaseNews>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index; on -1 the name is still
            // pending, which is why that branch calls skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for a required key fails here at once, before later keys are
                    // read, and the message names both the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    publishDate = stringAdapter.fromJson(reader)
                    if (publishDate == null) {
                        throw Util.unexpectedNull("publishDate", "publish_date", reader)
                    }
                }
                2 -> {
                    readingTime = intAdapter.fromJson(reader)
                    if (readingTime == null) {
                        throw Util.unexpectedNull("readingTime", "reading_time", reader)
                    }
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                4 -> {
                    body = stringAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "body", reader)
                    }
                }
                5 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) {
                        throw Util.unexpectedNull("src", "src", reader)
                    }
                }
                6 -> {
                    preview = stringAdapter.fromJson(reader)
                    if (preview == null) {
                        throw Util.unexpectedNull("preview", "preview", reader)
                    }
                }
                7 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) {
                        throw Util.unexpectedNull("image", "image", reader)
                    }
                }
                8 -> {
                    ago = stringAdapter.fromJson(reader)
                    if (ago == null) {
                        throw Util.unexpectedNull("ago", "ago", reader)
                    }
                }
                9 -> {
                    categoryId = intAdapter.fromJson(reader)
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }
                }
                // The JSON key is catgory_name, not category_name; a payload using category_name
                // would be skipped as unknown and then fail as missing.
                10 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "catgory_name", reader)
                    }
                }
                11 -> {
                    inBookmark = booleanAdapter.fromJson(reader)
                    if (inBookmark == null) {
                        throw Util.unexpectedNull("inBookmark", "in_bookmark", reader)
                    }
                }
                12 -> {
                    // Each element is parsed by listOfBaseNewsAdapter; an empty array is accepted
                    // and only null is rejected.
                    anotherNews = listOfBaseNewsAdapter.fromJson(reader)
                    if (anotherNews == null) {
                        throw Util.unexpectedNull("anotherNews", "another_news", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction, so the reader has already left the object when a
        // missing-property error is thrown.
        reader.endObject()
        // Absent keys surface here: JSON that has every key except ago, for example, throws a
        // missing-property error naming ago, and no News is built.
        return News(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            publishDate = publishDate ?: throw Util.missingProperty("publishDate", "publish_date",
                    reader),
            readingTime = readingTime ?: throw Util.missingProperty("readingTime", "reading_time",
                    reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            body = body ?: throw Util.missingProperty("body", "body", reader),
            src = src ?: throw Util.missingProperty("src", "src", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            ago = ago ?: throw Util.missingProperty("ago", "ago", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id",
                    reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "catgory_name",
                    reader),
            inBookmark = inBookmark ?: throw Util.missingProperty("inBookmark", "in_bookmark",
                    reader),
            anotherNews = anotherNews ?: throw Util.missingProperty("anotherNews", "another_news",
                    reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: News?) {
        // Null is rejected rather than written; callers that need a JSON null must wrap the
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order and with the same JSON spellings as the options
        // table, so fromJson maps this output back to the same fields.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("publish_date")
        stringAdapter.toJson(writer, value_.publishDate)
        writer.name("reading_time")
        intAdapter.toJson(writer, value_.readingTime)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("src")
        stringAdapter.toJson(writer, value_.src)
        writer.name("preview")
        stringAdapter.toJson(writer, value_.preview)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("ago")
        stringAdapter.toJson(writer, value_.ago)
        writer.name("category_id")
        intAdapter.toJson(writer, value_.categoryId)
        writer.name("catgory_name")
        stringAdapter.toJson(writer, value_.categoryName)
        writer.name("in_bookmark")
        booleanAdapter.toJson(writer, value_.inBookmark)
        writer.name("another_news")
        listOfBaseNewsAdapter.toJson(writer, value_.anotherNews)
        writer.endObject()
    }
}
