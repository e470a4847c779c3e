/*
 * Converts a Magazine to and from a JSON object with snake_case keys such as "category_id" and
 * "in_favorite". fromJson gathers each known key into a local, then builds the Magazine in one of
 * two ways. When "in_favorite" was read it calls the normal constructor; otherwise it calls the
 * synthetic constructor Kotlin emits for default arguments, passing a bit mask that says which
 * parameters take their defaults. That reflective constructor is looked up once and kept in
 * constructorRef. toJson writes all seven keys in fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MagazineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Magazine>() {
    /**
     * selectName returns indexes 0 to 6 in this order, which the when branches in fromJson match.
     */
    private val options = JsonReader.Options.of("id", "name", "description", "category_id", "category_name", "last_issue", "in_favorite")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Unlike stringAdapter this one accepts JSON null, and it is used only for description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val lastIssueAdapter: JsonAdapter<LastIssue> = moshi.adapter(LastIssue::class.java, emptySet(), "lastIssue")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isInFavorite")

    /**
     * Holds the default-argument constructor. Volatile lets a value stored by one thread be seen
     * by others, and concurrent first calls only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Magazine>? = null

    override fun fromJson(reader: JsonReader): Magazine {
        var id: Int? = null
        var name: String? = null
        var description: String? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var lastIssue: LastIssue? = null
        // False is only a placeholder here: unless in_favorite is read, the mask makes the
        // constructor use its own default instead.
        var isInFavorite: Boolean = false
        reader.beginObject()
        // In the Kotlin default-argument mask a set bit i means parameter i takes its default; -1
        // marks all as defaulted, and bit 6 is isInFavorite, the seventh parameter.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> description = nullableStringAdapter.fromJson(reader) // description may be null
                3 -> categoryId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                4 -> categoryName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categoryName", "category_name", reader)
                5 -> lastIssue = lastIssueAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastIssue", "last_issue", reader)
                6 -> {
                    isInFavorite = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("isInFavorite", "in_favorite", reader)
                    // 0xffffffbf is -1 with bit 0x40 cleared, so the constructor keeps the parsed
                    // isInFavorite.
                    mask = 0xffffffbf.toInt() // 1111 1111 1111 1111 1111 1111 1011 1111
                }

            }
        }
        reader.endObject()

        // Example: with "in_favorite": true present, the mask equals 0xffffffbf and this direct
        // call is taken; if the key is absent, the mask stays -1 and the reflective path below
        // runs.
        if (mask == 0xffffffbf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Magazine(
                id = id
                    ?: throw Util.missingProperty("id", "id", reader),
                name = name
                    ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                categoryId = categoryId
                    ?: throw Util.missingProperty("categoryId", "category_id", reader),
                categoryName = categoryName
                    ?: throw Util.missingProperty("categoryName", "category_name", reader),
                lastIssue = lastIssue
                    ?: throw Util.missingProperty("lastIssue", "last_issue", reader),
                isInFavorite = isInFavorite
            )
        }

        // Some parameters with defaults are missing,
        // first fetch the default-arg-aware constructor, then call it
        return (constructorRef ?:
            Magazine::class.java.getDeclaredConstructor(
                Integer.TYPE,
                String::class.java,
                String::class.java,
                Integer.TYPE,
                String::class.java,
                LastIssue::class.java,
                Boolean::class.javaPrimitiveType,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that later calls skip getDeclaredConstructor; the parameter list
                // mirrors Magazine's seven properties plus the int mask and the marker argument,
                // which is passed as null.
                constructorRef = it
            }).newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
                categoryName ?: throw Util.missingProperty("categoryName", "category_name", reader),
                lastIssue ?: throw Util.missingProperty("lastIssue", "last_issue", reader),
                isInFavorite,
                mask, null)
    }

    /**
     * A null magazine throws rather than writing JSON null; nullSafe() is the route for nullable
     * values.
     */
    override fun toJson(writer: JsonWriter, magazine: Magazine?) {
        if (magazine == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, magazine.id)
        writer.name("name")
        stringAdapter.toJson(writer, magazine.name)
        writer.name("description")
        // The nullable adapter lets a null description pass through instead of throwing.
        nullableStringAdapter.toJson(writer, magazine.description)
        writer.name("category_id")
        intAdapter.toJson(writer, magazine.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, magazine.categoryName)
        writer.name("last_issue")
        lastIssueAdapter.toJson(writer, magazine.lastIssue)
        writer.name("in_favorite")
        booleanAdapter.toJson(writer, magazine.isInFavorite)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Magazine)"
    }
}
