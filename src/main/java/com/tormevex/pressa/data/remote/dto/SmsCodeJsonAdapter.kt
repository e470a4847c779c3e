/*
 * Converts SmsCode to and from JSON. fromJson reads keys in any order and requires only result. It
 * leaves message and errors null when they are missing or null. toJson always names all three keys
 * in the same order, handing each value to its adapter.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SmsCodeJsonAdapter(moshi: Moshi) : JsonAdapter<SmsCode>() {

  /**
   * Index 0 is result, 1 message and 2 errors; these must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "message", "errors")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "result")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Errors objects are decoded by whatever adapter the Moshi instance supplies for that type.
   */
  private val nullableErrorsAdapter: JsonAdapter<Errors?> =
      moshi.adapter(Errors::class.java, emptySet(), "errors")

  /**
   * Capacity 29 is 21 characters of prefix, 7 for SmsCode and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("SmsCode").append(')')
  }

  override fun fromJson(reader: JsonReader): SmsCode {
    var result: Boolean? = null
    var message: String? = null
    var errors: Errors? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        // message and errors take nulls as they come, with no check.
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> errors = nullableErrorsAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing result throws here after the object closes: {"message":"x"} fails, while
    // {"result":false} gives message and errors null.
    return SmsCode(
        result = result ?: throw Util.missingProperty("result", "result", reader),
        message = message,
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value_: SmsCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    booleanAdapter.toJson(writer, value_.result)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("errors")
    nullableErrorsAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
