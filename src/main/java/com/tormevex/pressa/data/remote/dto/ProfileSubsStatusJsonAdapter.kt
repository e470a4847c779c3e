/*
 * Reads and writes ProfileSubsStatus as a four-key JSON object in which state and message are
 * required and cost and hint are optional. It follows the same collect-then-validate pattern.
 * Values are gathered in nullable locals during one pass over the object, and the required pair is
 * checked only once the object has closed.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileSubsStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfileSubsStatus>() {
  /**
   * Branch numbers in fromJson are indexes into this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "message", "cost", "hint")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "cost")

  override fun fromJson(reader: JsonReader): ProfileSubsStatus {
    var state: String? = null
    var message: String? = null
    var cost: String? = null
    var hint: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          state = stringAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
        }
        1 -> {
          message = stringAdapter.fromJson(reader)
          if (message == null) {
            throw Util.unexpectedNull("message", "message", reader)
          }
        }
        // cost and hint accept a JSON null and are left null when absent.
        2 -> cost = nullableStringAdapter.fromJson(reader)
        3 -> hint = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"state":"x","hint":"h"} fails at the message check because that key never
    // appeared, while cost simply stays null.
    if (state == null) {
      throw Util.missingProperty("state", "state", reader)
    }
    if (message == null) {
      throw Util.missingProperty("message", "message", reader)
    }
    return ProfileSubsStatus(state, message, cost, hint)
  }

  override fun toJson(writer: JsonWriter, value_: ProfileSubsStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("cost")
    // Both optional keys are always emitted, whether null or not.
    nullableStringAdapter.toJson(writer, value_.cost)
    writer.name("hint")
    nullableStringAdapter.toJson(writer, value_.hint)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("ProfileSubsStatus").append(')')
  }
}
