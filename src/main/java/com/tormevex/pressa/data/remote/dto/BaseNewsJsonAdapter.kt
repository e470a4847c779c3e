/*
 * Converts BaseNews to and from JSON by hand, using Moshi's streaming reader and writer. Reading
 * matches each key against a fixed option list and stores its value in a nullable local. The
 * object is built only after the closing brace, so all eleven keys must be present and non-null.
 * Writing emits the same eleven keys in the same order, so the output reads back unchanged.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class BaseNewsJsonAdapter(moshi: Moshi): JsonAdapter<BaseNews>() {
    /**
     * The order here sets the indexes that selectName returns and must stay in step with the when
     * branches in fromJson; for example "reading_time" is index 2 and fills readingTime.
     */
    private val options = JsonReader.Options.of(
        "id", "publish_date", "reading_time", "description",
        "src", "preview", "image", "ago",
        "category_id", "catgory_name", "in_bookmark"
    )

    /**
     * Each of these three adapters is shared by every property of its type, whatever name is
     * passed as the last argument: intAdapter reads id, readingTime and categoryId, and
     * stringAdapter reads all six String fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "publishDate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "inBookmark")

    /**
     * Locals start as null so that, after the loop, null means the key never appeared. A key given
     * twice keeps the later value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): BaseNews {
        reader.beginObject()
        var id: Int? = null
        var publishDate: String? = null
        var readingTime: Int? = null
        var description: String? = null
        var src: String? = null
        var preview: String? = null
        var image: String? = null
        var ago: String? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var inBookmark: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once with unexpectedNull. An absent key
                    // is a different case and is caught only after the loop.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    publishDate = stringAdapter.fromJson(reader)
                    if (publishDate == null) throw Util.unexpectedNull("publishDate", "publish_date", reader)
                }
                2 -> {
                    readingTime = intAdapter.fromJson(reader)
                    if (readingTime == null) throw Util.unexpectedNull("readingTime", "reading_time", reader)
                }
                3 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull("description", "description", reader)
                }
                4 -> {
                    src = stringAdapter.fromJson(reader)
                    if (src == null) throw Util.unexpectedNull("src", "src", reader)
                }
                5 -> {
                    preview = stringAdapter.fromJson(reader)
                    if (preview == null) throw Util.unexpectedNull("preview", "preview", reader)
                }
                6 -> {
                    image = stringAdapter.fromJson(reader)
                    if (image == null) throw Util.unexpectedNull("image", "image", reader)
                }
                7 -> {
                    ago = stringAdapter.fromJson(reader)
                    if (ago == null) throw Util.unexpectedNull("ago", "ago", reader)
                }
                8 -> {
                    categoryId = intAdapter.fromJson(reader)
                    if (categoryId == null) throw Util.unexpectedNull("categoryId", "category_id", reader)
                }
                9 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    if (categoryName == null) throw Util.unexpectedNull("categoryName", "catgory_name", reader)
                }
                10 -> {
                    inBookmark = booleanAdapter.fromJson(reader)
                    if (inBookmark == null) throw Util.unexpectedNull("inBookmark", "in_bookmark", reader)
                }
                -1 -> {
                    // Unknown keys (index -1) are dropped. The name and its whole value, even a
                    // nested object or array, are skipped, so the next hasNext sees the following
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // endObject consumes the closing brace before any missing-property check, so the reader is
        // already past this object whenever construction fails.
        reader.endObject()

        // Each elvis throws missingProperty for the first absent key in declaration order; for
        // example, JSON lacking both "src" and "ago" reports src.
        return BaseNews(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            publishDate = publishDate ?: throw Util.missingProperty("publishDate", "publish_date", reader),
            readingTime = readingTime ?: throw Util.missingProperty("readingTime", "reading_time", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            src = src ?: throw Util.missingProperty("src", "src", reader),
            preview = preview ?: throw Util.missingProperty("preview", "preview", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            ago = ago ?: throw Util.missingProperty("ago", "ago", reader),
            categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
            categoryName = categoryName ?: throw Util.missingProperty("categoryName", "catgory_name", reader),
            inBookmark = inBookmark ?: throw Util.missingProperty("inBookmark", "in_bookmark", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BaseNews)"
    }

    override fun toJson(writer: JsonWriter, value_: BaseNews?) {
        // A null value is refused with NullPointerException; callers that need to write null must
        // use the nullSafe wrapper named in the message.
        if(value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written with the same spellings as in options, so toJson output parses back
        // through fromJson.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("publish_date")
        stringAdapter.toJson(writer, value_.publishDate)
        writer.name("reading_time")
        intAdapter.toJson(writer, value_.readingTime)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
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
        writer.endObject()
    }
}
