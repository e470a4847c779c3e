/*
 * Converts ABookDto to and from JSON with Moshi, handing each property to a child adapter that is
 * resolved once when this adapter is built. fromJson reads keys in any order into nullable locals
 * and uses a bit mask to record whether the defaulted isAutoPlay key appeared. It then builds the
 * object either with the plain constructor or, when the default is needed, with a synthetic
 * constructor that is found by reflection and cached in a volatile field. toJson writes every
 * property back in declaration order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ABookDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ABookDto>() {
    /**
     * Key names in the order fromJson's when matches their indexes: selectName returns 0 for
     * audioFiles through 7 for genres and -1 for any other key, so reordering this list breaks the
     * mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("audioFiles", "bookName",
        "imageUrl", "annotation", "isAutoPlay", "duration", "authors", "genres")

    private val listOfAudioFileAdapter: JsonAdapter<List<AudioFile>> =
        moshi.adapter<List<AudioFile>>(Types.newParameterizedType(MutableList::class.java,
            AudioFile::class.java), emptySet(), "audioFiles")

    /**
     * Shared by the four String properties: bookName, imageUrl, annotation and duration.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "bookName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isAutoPlay")

    /**
     * Shared by authors and genres, which are both lists of HashName.
     */
    private val listOfHashNameAdapter: JsonAdapter<List<HashName>> =
        moshi.adapter<List<HashName>>(Types.newParameterizedType(MutableList::class.java,
            HashName::class.java), emptySet(), "authors")

    /**
     * Holds the synthetic constructor after the first lookup; concurrent first calls may each look
     * it up, and whichever result is written last is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ABookDto>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("ABookDto").append(')')
    }

    override fun fromJson(reader: JsonReader): ABookDto {
        var audioFiles: List<AudioFile>? = null
        var bookName: String? = null
        var imageUrl: String? = null
        var annotation: String? = null
        // This false never becomes the value: when the key is absent the mask keeps bit 0x10 set,
        // so the synthetic constructor substitutes the declared default true.
        var isAutoPlay: Boolean? = false
        var duration: String? = null
        var authors: List<HashName>? = null
        var genres: List<HashName>? = null

        // A cleared bit marks a property with a default value that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Repeated keys are not rejected, so a later occurrence overwrites the earlier value;
            // an explicit JSON null for any property throws instead of being stored.
            when (reader.selectName(options)) {
                0 -> audioFiles = listOfAudioFileAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("audioFiles", "audioFiles", reader)
                1 -> bookName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bookName", "bookName", reader)
                2 -> imageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                3 -> {annotation = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("annotation_", "annotation", reader)}
                4 -> {isAutoPlay = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isAutoPlay", "isAutoPlay", reader)
                    // Clears bit 4 (0x10), which matches the fifth constructor parameter, to
                    // record that isAutoPlay came from the JSON; -1 and not 0x10 gives -17.
                    mask = mask and 0x10.inv()}
                5 -> duration = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("duration", "duration", reader)
                6 -> authors = listOfHashNameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("authors", "authors", reader)
                7 -> genres = listOfHashNameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("genres", "genres", reader)
                -1 -> {
                    // Unknown keys and their values, however deeply nested, are skipped so that
                    // extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -17 means isAutoPlay was present, so no default is needed and the ordinary constructor
        // takes every value directly; any required property that is still missing throws
        // missingProperty.
        if (mask == -17) {
            return ABookDto(
                audioFiles = audioFiles ?: throw Util.missingProperty("audioFiles", "audioFiles",
                    reader),
                bookName = bookName ?: throw Util.missingProperty("bookName", "bookName", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                annotation = annotation ?: throw Util.missingProperty("annotation_", "annotation",
                    reader),
                isAutoPlay = isAutoPlay!!,
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                authors = authors ?: throw Util.missingProperty("authors", "authors", reader),
                genres = genres ?: throw Util.missingProperty("genres", "genres", reader)
            )
        } else {
            // Defaults are filled in by the synthetic constructor that takes the mask
            var localConstructor: Constructor<ABookDto>? = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the Kotlin default-argument constructor: the eight
                // properties, then an Int mask and a marker type, with isAutoPlay looked up as a
                // primitive boolean to match.
                localConstructor = ABookDto::class.java.getDeclaredConstructor(List::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, List::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // With the mask still -1, the constructor ignores the supplied isAutoPlay and uses
            // true; the trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                audioFiles ?: throw Util.missingProperty("audioFiles", "audioFiles", reader),
                bookName ?: throw Util.missingProperty("bookName", "bookName", reader),
                imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                annotation ?: throw Util.missingProperty("annotation_", "annotation", reader),
                isAutoPlay,
                duration ?: throw Util.missingProperty("duration", "duration", reader),
                authors ?: throw Util.missingProperty("authors", "authors", reader),
                genres ?: throw Util.missingProperty("genres", "genres", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ABookDto?) {
        // Only non-null values can be written here, so nullability must come from a nullSafe()
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including isAutoPlay even when it equals its default, in the
        // same order as the data class.
        writer.beginObject()
        writer.name("audioFiles")
        listOfAudioFileAdapter.toJson(writer, value_.audioFiles)
        writer.name("bookName")
        stringAdapter.toJson(writer, value_.bookName)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)
        writer.name("isAutoPlay")
        booleanAdapter.toJson(writer, value_.isAutoPlay)
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("authors")
        listOfHashNameAdapter.toJson(writer, value_.authors)
        writer.name("genres")
        listOfHashNameAdapter.toJson(writer, value_.genres)
        writer.endObject()
    }
}
