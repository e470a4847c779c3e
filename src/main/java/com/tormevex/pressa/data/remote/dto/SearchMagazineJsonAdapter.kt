/*
 * Converts SearchMagazine to and from JSON with streaming reads and writes. fromJson walks the
 * object once and matches each key against the options table by index. It hands each value to a
 * per-type adapter and checks required fields only after the object closes. toJson writes all
 * seven keys in a fixed order. The order of the options list must stay in step with the numbered
 * branches in fromJson.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SearchMagazineJsonAdapter(moshi: Moshi) : JsonAdapter<SearchMagazine>() {

    /**
     * Key order fixes the indices selectName returns: 0 is id through 6 is last_issue, so
     * reordering this list means renumbering every branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "category_id",
            "name",
            "query",
            "description",
            "category_name",
            "last_issue"
        )

    /**
     * One Int adapter serves both id and category_id.
     */
    private val intAdapter = moshi.adapter<Int>(Integer.TYPE, emptySet(), "id")

    /**
     * Shared by name, query and category_name; a JSON null read through it comes back as null and
     * is rejected by the explicit checks in fromJson.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")

    /**
     * Same String type as stringAdapter but used only for description, the one field whose null is
     * accepted.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val lastIssueAdapter =
        moshi.adapter<LastIssue>(LastIssue::class.java, emptySet(), "lastIssue")

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchMagazine)"
    }

    override fun fromJson(reader: JsonReader): SearchMagazine {
        // Every local starts null so that after the loop null means the key never appeared; for
        // description an absent key and an explicit null both end as null.
        var id: Int? = null
        var catId: Int? = null
        var name: String? = null
        var query: String? = null
        var description: String? = null
        var categoryName: String? = null
        var lastIssue: LastIssue? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a matching key, or -1 for an unknown key without
            // consuming that name.
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                    // An explicit null for a non-null property fails at once, and the error names
                    // both the Kotlin property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    catId = this.intAdapter.fromJson(reader)
                    if (catId == null) {
                        throw Util.unexpectedNull("catId", "category_id", reader)
                    }
                }
                2 -> {
                    name = this.stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                3 -> {
                    query = this.stringAdapter.fromJson(reader)
                    if (query == null) {
                        throw Util.unexpectedNull("query", "query", reader)
                    }
                }
                4 -> {
                    // No null check here because description is the only optional field.
                    description = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    categoryName = this.stringAdapter.fromJson(reader)
                    if (categoryName == null) {
                        throw Util.unexpectedNull("categoryName", "category_name", reader)
                    }
                }
                6 -> {
                    lastIssue = this.lastIssueAdapter.fromJson(reader)
                    if (lastIssue == null) {
                        throw Util.unexpectedNull("lastIssue", "last_issue", reader)
                    }
                }
                -1 -> {
                    // The name must be skipped before its value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required checks run after endObject, so a repeated key keeps its last value and a
        // missing one surfaces here; a payload without last_issue throws missingProperty for
        // lastIssue.
        reader.endObject()
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (catId == null) {
            throw Util.missingProperty("catId", "category_id", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (query == null) {
            throw Util.missingProperty("query", "query", reader)
        }
        if (categoryName == null) {
            throw Util.missingProperty("categoryName", "category_name", reader)
        }
        if (lastIssue == null) {
            throw Util.missingProperty("lastIssue", "last_issue", reader)
        }
        return SearchMagazine(
            id, catId, name, query, description, categoryName,
            lastIssue
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchMagazine?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        this.intAdapter.toJson(writer, value_.catId)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("query")
        this.stringAdapter.toJson(writer, value_.query)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("category_name")
        this.stringAdapter.toJson(writer, value_.categoryName)
        writer.name("last_issue")
        this.lastIssueAdapter.toJson(writer, value_.lastIssue)
        writer.endObject()
    }
}
