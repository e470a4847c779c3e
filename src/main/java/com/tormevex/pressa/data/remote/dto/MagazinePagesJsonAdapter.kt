/*
 * Converts MagazinePages to and from JSON with Moshi. fromJson matches each key by its position in
 * options and decodes the value with one of four adapters built once in the constructor. Each
 * value is kept in a nullable local, and only after the object closes are all eight locals checked
 * and the object built. toJson writes the same eight keys in a fixed order. Unknown keys are
 * skipped and never reach the result.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Types

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util


class MagazinePagesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagazinePages>() {

    /**
     * The position of each key here is the index selectName returns: id is 0 and pages is 7. The
     * when branches in fromJson depend on that order, so inserting a key shifts every branch after
     * it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "name", "journal_id", "journal_name", "category_id", "category_name", "in_bookmark", "pages")

    /**
     * One instance serves id, journal_id and category_id, for both reading and writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "inBookMark")
    /**
     * newParameterizedType keeps the element type of List<MagazinePage>, so Moshi can pick an
     * adapter for MagazinePage; List::class.java alone would lose it.
     */
    private val listOfMagazinePageAdapter: JsonAdapter<List<MagazinePage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MagazinePage::class.java), emptySet(), "pages")

    /**
     * The capacity 35 is the exact length of the appended text.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(MagazinePages)").toString()

    /**
     * Fails with an exception rather than returning partial data. Example: {"id":3,"name":"A"}
     * gets through the loop but throws at the journal_id check.
     */
    override fun fromJson(reader: JsonReader): MagazinePages {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var journalId: Int? = null
        var journalName: String? = null
        var categoryId: Int? = null
        var categoryName: String? = null
        var inBookMark: Boolean? = null
        var pages: List<MagazinePage>? = null

        // Reads one key and its value per pass; a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; skipping both name and value keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required field ends parsing here, which is a separate
                    // error from the absent-key error raised after the loop.
                    val idValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                    id = idValue
                }

                1 -> {
                    val nameValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                    name = nameValue
                }

                2 -> {
                    val journalIdValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("journalId", "journal_id", reader)
                    journalId = journalIdValue
                }

                3 -> {
                    val journalNameValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("journalName", "journal_name", reader)
                    journalName = journalNameValue
                }

                4 -> {
                    val categoryIdValue: Int = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryId", "category_id", reader)
                    categoryId = categoryIdValue
                }

                5 -> {
                    val categoryNameValue: String = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categoryName", "category_name", reader)
                    categoryName = categoryNameValue
                }

                6 -> {
                    val inBookMarkValue: Boolean = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("inBookMark", "in_bookmark", reader)
                    inBookMark = inBookMarkValue
                }

                7 -> {
                    val pagesValue: List<MagazinePage> = listOfMagazinePageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pages", "pages", reader)
                    pages = pagesValue
                }
            }
        }
        reader.endObject()

        // Checked in constructor order, so when several keys are absent only the first is named.
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (name == null) throw Util.missingProperty("name", "name", reader)
        if (journalId == null) throw Util.missingProperty("journalId", "journal_id", reader)
        if (journalName == null) throw Util.missingProperty("journalName", "journal_name", reader)
        if (categoryId == null) throw Util.missingProperty("categoryId", "category_id", reader)
        if (categoryName == null) throw Util.missingProperty("categoryName", "category_name", reader)
        if (inBookMark == null) throw Util.missingProperty("inBookMark", "in_bookmark", reader)
        if (pages == null) throw Util.missingProperty("pages", "pages", reader)

        return MagazinePages(id!!, name!!, journalId!!, journalName!!, categoryId!!, categoryName!!, inBookMark!!, pages!!)
    }

    /**
     * Every key is written every time. A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, pages: MagazinePages?) {
        if (pages == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, pages.id)
        writer.name("name")
        stringAdapter.toJson(writer, pages.name)
        writer.name("journal_id")
        intAdapter.toJson(writer, pages.journalId)
        writer.name("journal_name")
        stringAdapter.toJson(writer, pages.journalName)
        writer.name("category_id")
        intAdapter.toJson(writer, pages.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, pages.categoryName)
        writer.name("in_bookmark")
        booleanAdapter.toJson(writer, pages.inBookMark)
        writer.name("pages")
        listOfMagazinePageAdapter.toJson(writer, pages.pages)
        writer.endObject()
    }
}
