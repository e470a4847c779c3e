/*
 * Reads and writes EFile as a JSON object whose keys fat_name, file_id, file_name and type all
 * hold strings handled by one shared String adapter. fromJson collects the four values in any
 * order, skips unknown keys, and requires every one to be present and non-null. toJson writes them
 * back under the same keys.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EFileJsonAdapter(moshi: Moshi) : JsonAdapter<EFile>() {

    /**
     * Positions in this list are the indices matched in the when of fromJson, so both must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fat_name",
        "file_id",
        "file_name",
        "type"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "fatName")

    override fun toString(): String = "GeneratedJsonAdapter(EFile)"

    override fun fromJson(reader: JsonReader): EFile {
        reader.beginObject()

        var fatName: String? = null
        var fileId: String? = null
        var fileName: String? = null
        var type: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                // Errors name the Kotlin property first and the JSON key second, for example
                // fatName and fat_name.
                0 -> fatName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fatName", "fat_name", reader)

                1 -> fileId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileId", "file_id", reader)

                2 -> fileName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fileName", "file_name", reader)

                3 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key never seen leaves its local null, so construction fails with missingProperty
        // naming that field instead of building a partial EFile.
        return EFile(
            fatName = fatName ?: throw Util.missingProperty("fatName", "fat_name", reader),
            fileId = fileId ?: throw Util.missingProperty("fileId", "file_id", reader),
            fileName = fileName ?: throw Util.missingProperty("fileName", "file_name", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * A null value throws rather than writing JSON null, so callers that need nulls wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: EFile?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("fat_name")
        stringAdapter.toJson(writer, value.fatName)

        writer.name("file_id")
        stringAdapter.toJson(writer, value.fileId)

        writer.name("file_name")
        stringAdapter.toJson(writer, value.fileName)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.endObject()
    }
}
