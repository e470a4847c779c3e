/*
 * Reads and writes JournalDto as a JSON object with the keys imageUrl, magId, issueId and
 * scrollPosition, using Moshi's String and int adapters. fromJson reads each known key into a
 * local and skips unknown keys. When scrollPosition was present it builds the object through the
 * primary constructor. When scrollPosition was absent it uses Kotlin's synthetic default-argument
 * constructor, which it looks up once by reflection and then caches. toJson writes all four keys
 * in a fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JournalDtoJsonAdapter(moshi: Moshi) : JsonAdapter<JournalDto>() {
    @Volatile
    private var constructorRef: Constructor<JournalDto>? = null

    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson match
     * on those indices, so reordering the keys means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageUrl", "magId", "issueId", "scrollPosition")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "magId")

    /**
     * The capacity of 32 is the exact length of the built text, GeneratedJsonAdapter(JournalDto).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter("); append("JournalDto"); append(')')
    }

    override fun fromJson(reader: JsonReader): JournalDto {

        var imageUrl: String? = null
        var magId: Int? = null
        var issueId: Int? = null
        // Zero is only a placeholder; when scrollPosition is absent, the mask makes the synthetic
        // constructor substitute its declared default.
        var scrollPosition: Int = 0
        // -9 once scrollPosition was read; otherwise the constructor's default value is used
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here with unexpectedNull, while a key that
                // never appears fails later with missingProperty; a repeated key keeps its last
                // value.
                0 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                1 -> magId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("magId", "magId", reader)
                2 -> issueId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueId", "issueId", reader)
                3 -> {
                    scrollPosition = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scrollPosition", "scrollPosition", reader)
                    // -9 is -1 with bit 3 (value 8) cleared, and bit 3 is the bit for the fourth
                    // constructor parameter, scrollPosition.
                    mask = -9
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Only the scrollPosition branch changes mask, so -9 means the one defaultable value was
        // read and the plain constructor can be called without reflection.
        if (mask == -9) {
            return JournalDto(
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                magId ?: throw Util.missingProperty("magId", "magId", reader),
                issueId ?: throw Util.missingProperty("issueId", "issueId", reader),
                scrollPosition,
            )
        }

        // The parameter types are the four properties, then the int mask, then the marker type
        // that sets the synthetic constructor apart from the primary one.
        val constructor = this.constructorRef ?: JournalDto::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }

        // With mask still -1, scrollPosition's bit is set, so the placeholder 0 is replaced by the
        // default; the trailing null fills the marker slot.
        return constructor.newInstance(
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            magId ?: throw Util.missingProperty("magId", "magId", reader),
            issueId ?: throw Util.missingProperty("issueId", "issueId", reader),
            scrollPosition,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: JournalDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("imageUrl"); stringAdapter.toJson(writer, value.imageUrl)
        writer.name("magId"); intAdapter.toJson(writer, value.magId)
        writer.name("issueId"); intAdapter.toJson(writer, value.issueId)
        writer.name("scrollPosition"); intAdapter.toJson(writer, value.scrollPosition)
        writer.endObject()
    }
}
