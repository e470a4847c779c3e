/*
 * Converts ProfileBookmarkMagazine to and from JSON with Moshi, renaming journal_id to id and
 * journal_name to name. Delegate adapters for Int, String and the list of issues are resolved once
 * in the constructor. Parsing the issues list hands each element to the adapter for
 * ProfileBookmarkIssue. fromJson collects fields in any key order and skips unknown keys. It then
 * requires all three fields, so a JSON null or an absent key throws. toJson writes journal_id,
 * journal_name and issues in that order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProfileBookmarkMagazineJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileBookmarkMagazine>() {
  /**
   * Positions 0, 1 and 2 here pick the branches of the when in fromJson, so reordering these keys
   * means reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("journal_id", "journal_name",
      "issues")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val listOfProfileBookmarkIssueAdapter:
      JsonAdapter<List<ProfileBookmarkIssue>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProfileBookmarkIssue::class.java), emptySet(), "issues")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ProfileBookmarkMagazine").append(')') }

  override fun fromJson(reader: JsonReader): ProfileBookmarkMagazine {
    var id: Int? = null
    var name: String? = null
    var issues: List<ProfileBookmarkIssue>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key such as "extra" gives -1 and is skipped, while a repeated journal_id overwrites the
      // earlier id.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "journal_id",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "journal_name", reader)

        2 -> issues = listOfProfileBookmarkIssueAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("issues", "issues", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"journal_id":5,"issues":[]} leaves name null, so missingProperty throws,
    // naming the property name and the key journal_name.
    return ProfileBookmarkMagazine(
        id = id ?: throw Util.missingProperty("id", "journal_id", reader),
        name = name ?: throw Util.missingProperty("name", "journal_name", reader),
        issues = issues ?: throw Util.missingProperty("issues", "issues", reader)
    )
  }

  /**
   * A null value is rejected here; nullable use goes through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ProfileBookmarkMagazine?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("journal_id")
    intAdapter.toJson(writer, value_.id)
    writer.name("journal_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("issues")
    listOfProfileBookmarkIssueAdapter.toJson(writer, value_.issues)
    writer.endObject()
  }
}
