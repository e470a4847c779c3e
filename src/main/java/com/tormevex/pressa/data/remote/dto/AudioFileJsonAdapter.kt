/*
 * Converts the audio file JSON object to and from AudioFile, using the same key mapping that the
 * @Json annotations on AudioFile declare. All five keys are required. fromJson collects them into
 * local nullable variables and throws at once on a JSON null. After endObject it throws for any
 * key that never appeared. toJson writes the five keys in a fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AudioFileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AudioFile>() {
    /**
     * The list position equals the branch number in fromJson: abook_file_id is 0 and type is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "abook_file_id",
        "fat_name",
        "file_name",
        "part",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "aBookFileId")

    /**
     * part is the only integer; the four other keys share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "part")

    override fun fromJson(reader: JsonReader): AudioFile {
        var aBookFileId: String? = null
        var fatName: String? = null
        var fileName: String? = null
        var part: Int? = null
        var type: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For example, {"abook_file_id": null} throws here, before the remaining keys
                    // are read.
                    aBookFileId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "aBookFileId", "abook_file_id", reader
                    )
                }

                1 -> {
                    fatName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fatName",
                        "fat_name", reader)
                }

                2 -> {
                    fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
                        "file_name", reader)
                }

                3 -> {
                    part = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("part", "part",
                        reader)
                }

                4 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }

                -1 -> {
                    // Unknown keys are consumed along with their values so the loop stays lined
                    // up.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object that has the other four keys but no "type" is read fully and then
        // throws missingProperty for type here.
        return AudioFile(
            aBookFileId = aBookFileId ?: throw Util.missingProperty("aBookFileId",
                "abook_file_id", reader),
            fatName = fatName ?: throw Util.missingProperty("fatName", "fat_name", reader),
            fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
            part = part ?: throw Util.missingProperty("part", "part", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, audioFile: AudioFile?) {
        // A null file must be written through nullSafe(); here it is rejected.
        if (audioFile == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("abook_file_id")
        stringAdapter.toJson(writer, audioFile.aBookFileId)
        writer.name("fat_name")
        stringAdapter.toJson(writer, audioFile.fatName)
        writer.name("file_name")
        stringAdapter.toJson(writer, audioFile.fileName)
        writer.name("part")
        intAdapter.toJson(writer, audioFile.part)
        writer.name("type")
        stringAdapter.toJson(writer, audioFile.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AudioFile)"
}
