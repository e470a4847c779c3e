/*
 * Maps Contacts to and from a JSON object that holds one string under contacts. fromJson ignores
 * any other keys and fails when contacts is null or absent. toJson writes exactly that one key.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Contacts>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contacts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "contacts"
    )

    /**
     * The capacity of 30 is the 21-character prefix, plus 8 for Contacts and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Contacts").append(')')
    }

    override fun fromJson(reader: JsonReader): Contacts {
        var contacts: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contacts = stringAdapter.fromJson(reader)
                    if (contacts == null) {
                        throw Util.unexpectedNull("contacts", "contacts", reader)
                    }
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Contacts is built only after endObject, so a body such as {} throws missingProperty for
        // contacts.
        return Contacts(
            contacts = contacts ?: throw Util.missingProperty("contacts", "contacts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Contacts?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("contacts")
        stringAdapter.toJson(writer, value_.contacts)
        writer.endObject()
    }
}
