/*
 * Converts EBookDto to and from a JSON object with the keys imageUrl, efile, authorName, bookName
 * and scrollPosition. fromJson reads the keys in any order into local nullables. It hands strings,
 * the nested efile object and the int to sub-adapters taken from the Moshi instance, then builds
 * the object. toJson writes the same five keys in a fixed order. When scrollPosition is absent,
 * the object is built through a reflectively found constructor that applies its default, and that
 * constructor is cached in a field shared across calls.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EBookDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EBookDto>() {
    /**
     * Filled lazily on the first payload that lacks scrollPosition. It is volatile so other
     * threads see the stored reference, and a race only repeats the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EBookDto>? = null

    /**
     * The order of these keys fixes the indices that selectName returns and that the when branches
     * in fromJson match, so adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageUrl",
        "efile",
        "authorName",
        "bookName",
        "scrollPosition"
    )

    /**
     * This one String adapter serves imageUrl, authorName and bookName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val eFileAdapter: JsonAdapter<EFile> =
        moshi.adapter(EFile::class.java, emptySet(), "efile")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "scrollPosition")

    override fun toString(): String = "GeneratedJsonAdapter(EBookDto)"

    override fun fromJson(reader: JsonReader): EBookDto {
        reader.beginObject()

        var imageUrl: String? = null
        var efile: EFile? = null
        var authorName: String? = null
        var bookName: String? = null
        // Stays 0 when the key is absent, and then that 0 is only a placeholder, because the
        // default-applying constructor ignores it.
        var scrollPosition = 0
        // Bit 4 is cleared once scrollPosition has been read from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // An explicit JSON null for a required field fails here with unexpectedNull, while
                // an absent key is caught after the loop with missingProperty.
                0 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)

                1 -> efile = eFileAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("efile", "efile", reader)

                2 -> authorName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("authorName", "authorName", reader)

                3 -> bookName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bookName", "bookName", reader)

                4 -> {
                    scrollPosition = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "scrollPosition",
                            "scrollPosition",
                            reader
                        )
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    // Unknown keys are discarded together with their values, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 0xffffffef is -1 with only bit 4 cleared, so equality means scrollPosition was present
        // and the plain constructor can take every value directly.
        if (mask0 == 0xffffffef.toInt()) {
            return EBookDto(
                imageUrl = imageUrl
                    ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),

                efile = efile
                    ?: throw Util.missingProperty("efile", "efile", reader),

                authorName = authorName
                    ?: throw Util.missingProperty("authorName", "authorName", reader),

                bookName = bookName
                    ?: throw Util.missingProperty("bookName", "bookName", reader),

                scrollPosition = scrollPosition
            )
        }

        // scrollPosition was absent: use the synthetic constructor so its default value applies
        val localConstructor: Constructor<EBookDto> = this.constructorRef
            ?: EBookDto::class.java.getDeclaredConstructor(
                String::class.java,
                EFile::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Passing mask0 with bit 4 still set, for example -1 for a payload without scrollPosition,
        // makes the constructor use the default for scrollPosition, and the trailing null fills
        // the marker parameter.
        return localConstructor.newInstance(
            imageUrl
                ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            efile
                ?: throw Util.missingProperty("efile", "efile", reader),
            authorName
                ?: throw Util.missingProperty("authorName", "authorName", reader),
            bookName
                ?: throw Util.missingProperty("bookName", "bookName", reader),
            scrollPosition,
            mask0,
            null
        )
    }

    /**
     * Emits all five keys every time, even when scrollPosition holds its default, and a null value
     * throws, so nullable use needs nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EBookDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)

        writer.name("efile")
        eFileAdapter.toJson(writer, value.efile)

        writer.name("authorName")
        stringAdapter.toJson(writer, value.authorName)

        writer.name("bookName")
        stringAdapter.toJson(writer, value.bookName)

        writer.name("scrollPosition")
        intAdapter.toJson(writer, value.scrollPosition)

        writer.endObject()
    }
}
