/*
 * Converts ProfileBookmarkIssue to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per field type once, and both directions reuse them. fromJson walks the object's keys
 * and matches each to an index in options. A repeated key keeps its last value, and unknown keys
 * are skipped. The object is built only if all three keys appeared. A JSON null for any field, or
 * a missing key, throws rather than yielding a partial object, and toJson writes the same three
 * keys in fixed order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ProfileBookmarkIssueJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileBookmarkIssue>() {
  /**
   * Index order here (0 issue_id, 1 issue_name, 2 pages) must match the branches of the when in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issue_id", "issue_name",
      "pages")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "issue_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "issue_name")

  /**
   * The wire key pages maps to the property issue_pages, so error messages name both.
   */
  private val listOfProfileBookmarkMagazinePagesAdapter:
      JsonAdapter<List<ProfileBookmarkMagazinePages>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ProfileBookmarkMagazinePages::class.java), emptySet(), "issue_pages")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ProfileBookmarkIssue").append(')') }

  override fun fromJson(reader: JsonReader): ProfileBookmarkIssue {
    var issue_id: Int? = null
    var issue_name: String? = null
    var issue_pages: List<ProfileBookmarkMagazinePages>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and that key is then skipped.
      when (reader.selectName(options)) {
        0 -> issue_id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue_id",
            "issue_id", reader)

        1 -> issue_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue_name",
            "issue_name", reader)

        2 -> issue_pages = listOfProfileBookmarkMagazinePagesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("issue_pages", "pages", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"issue_id":3,"issue_name":"x"} reaches here with issue_pages still null, so
    // missingProperty throws for pages.
    return ProfileBookmarkIssue(
        issue_id = issue_id ?: throw Util.missingProperty("issue_id", "issue_id", reader),
        issue_name = issue_name ?: throw Util.missingProperty("issue_name", "issue_name", reader),
        issue_pages = issue_pages ?: throw Util.missingProperty("issue_pages", "pages", reader)
    )
  }

  /**
   * Accepts only a non-null value; the exception tells callers to wrap the adapter with nullSafe()
   * for nullable fields.
   */
  override fun toJson(writer: JsonWriter, value_: ProfileBookmarkIssue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issue_id")
    intAdapter.toJson(writer, value_.issue_id)
    writer.name("issue_name")
    stringAdapter.toJson(writer, value_.issue_name)
    writer.name("pages")
    listOfProfileBookmarkMagazinePagesAdapter.toJson(writer, value_.issue_pages)
    writer.endObject()
  }
}
