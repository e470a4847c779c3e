/*
 * Turns a JSON object with seven required keys into a ProfileBookmarkMagazinePages and back.
 * fromJson walks the object once. It dispatches each key by its index in options to one of three
 * delegate adapters taken from the shared Moshi instance, and keeps each value in a nullable
 * local. Only after the object closes does it check that every key arrived and call the
 * constructor. toJson writes the same seven keys in a fixed order, and journal_name is the only
 * key whose property, name, differs from it.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileBookmarkMagazinePagesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileBookmarkMagazinePages>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson depend on
   * this exact order; -1 stands for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("page_id", "page",
      "has_article", "issue", "journal_name", "image", "small_image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "page_id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "has_article")

  /**
   * This one string adapter serves issue, journal_name, image and small_image alike, just as the
   * int adapter serves both page_id and page.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "issue")

  override fun fromJson(reader: JsonReader): ProfileBookmarkMagazinePages {
    // A local that is still null after the loop means its key never appeared, because a JSON null
    // is rejected inside the loop before it can be assigned.
    var pageId: Int? = null
    var page: Int? = null
    var hasArticle: Boolean? = null
    var issue: String? = null
    var name: String? = null
    var image: String? = null
    var smallImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          pageId = intAdapter.fromJson(reader)
          if (pageId == null) {
            // unexpectedNull reports a key present with a null value, while missingProperty below
            // reports an absent key; both take the property name first and the JSON key second.
            throw Util.unexpectedNull("page_id", "page_id", reader)
          }
        }
        1 -> {
          page = intAdapter.fromJson(reader)
          if (page == null) {
            throw Util.unexpectedNull("page", "page", reader)
          }
        }
        2 -> {
          hasArticle = booleanAdapter.fromJson(reader)
          if (hasArticle == null) {
            throw Util.unexpectedNull("has_article", "has_article", reader)
          }
        }
        3 -> {
          issue = stringAdapter.fromJson(reader)
          if (issue == null) {
            throw Util.unexpectedNull("issue", "issue", reader)
          }
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "journal_name", reader)
          }
        }
        5 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "image", reader)
          }
        }
        6 -> {
          smallImage = stringAdapter.fromJson(reader)
          if (smallImage == null) {
            throw Util.unexpectedNull("small_image", "small_image", reader)
          }
        }
        -1 -> {
          // Unknown keys and their values are consumed and ignored, so extra fields in the payload
          // do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object carrying every key except image passes the loop and then fails at the
    // image check with missingProperty.
    if (pageId == null) {
      throw Util.missingProperty("page_id", "page_id", reader)
    }
    if (page == null) {
      throw Util.missingProperty("page", "page", reader)
    }
    if (hasArticle == null) {
      throw Util.missingProperty("has_article", "has_article", reader)
    }
    if (issue == null) {
      throw Util.missingProperty("issue", "issue", reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "journal_name", reader)
    }
    if (image == null) {
      throw Util.missingProperty("image", "image", reader)
    }
    if (smallImage == null) {
      throw Util.missingProperty("small_image", "small_image", reader)
    }
    return ProfileBookmarkMagazinePages(pageId, page, hasArticle, issue, name, image, smallImage)
  }

  override fun toJson(writer: JsonWriter, value_: ProfileBookmarkMagazinePages?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page_id")
    // Every property is written unconditionally because none of them is nullable.
    intAdapter.toJson(writer, value_.page_id)
    writer.name("page")
    intAdapter.toJson(writer, value_.page)
    writer.name("has_article")
    booleanAdapter.toJson(writer, value_.has_article)
    writer.name("issue")
    stringAdapter.toJson(writer, value_.issue)
    writer.name("journal_name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("small_image")
    stringAdapter.toJson(writer, value_.small_image)
    writer.endObject()
  }

  /**
   * The 50 only sizes the builder's initial buffer.
   */
  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("ProfileBookmarkMagazinePages").append(')')
  }
}
