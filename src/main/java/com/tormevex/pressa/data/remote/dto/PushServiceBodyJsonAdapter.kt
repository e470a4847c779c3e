/*
 * Converts PushServiceBody to and from JSON. token is required, msisdn and old_token are optional,
 * and device falls back to its Kotlin default when absent. While reading, mask tracks whether
 * device was supplied. If it was, the normal constructor runs. If not, a reflective lookup finds
 * the constructor Kotlin uses for default arguments, caches it, and passes the mask so that the
 * default fills in device.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PushServiceBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushServiceBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "old_token", "token",
      "device")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "telephoneNumber")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "oldToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "newToken")

  /**
   * The constructor is cached after the first lookup. Volatile makes the stored reference visible
   * to other threads, and concurrent first calls may each perform the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<PushServiceBody>? = null

  override fun fromJson(reader: JsonReader): PushServiceBody {
    var telephoneNumber: Long? = null
    var oldToken: String? = null
    var newToken: String? = null
    var device: String? = null
    // All bits set means every defaultable parameter should take its default; bit 3 belongs to
    // device, the fourth constructor parameter.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> telephoneNumber = nullableLongAdapter.fromJson(reader)
        1 -> oldToken = nullableStringAdapter.fromJson(reader)
        2 -> {
          newToken = stringAdapter.fromJson(reader)
          if (newToken == null) {
            throw Util.unexpectedNull("newToken", "token", reader)
          }
        }
        3 -> {
          device = stringAdapter.fromJson(reader)
          if (device == null) {
            throw Util.unexpectedNull("device", "device", reader)
          }
          // 0xfffffff7 is -1 with bit 3 (value 8) cleared, which marks device as supplied.
          mask = 0xfffffff7.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Device was read, so no default value is needed and the primary constructor can be used.
    if (mask == 0xfffffff7.toInt()) {
      // The token check sits on both paths because it must come before either constructor call.
      if (newToken == null) {
        throw Util.missingProperty("newToken", "token", reader)
      }
      return PushServiceBody(
          telephoneNumber = telephoneNumber,
          oldToken = oldToken,
          newToken = newToken,
          device = device as String
      )
    }
    val localConstructor = this.constructorRef ?:
        PushServiceBody::class.java.getDeclaredConstructor(Long::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    if (newToken == null) {
      throw Util.missingProperty("newToken", "token", reader)
    }
    // For {"token":"t"}, mask stays -1 and device is null, so the constructor substitutes
    // "android"; the trailing null fills the marker parameter.
    return localConstructor.newInstance(telephoneNumber, oldToken, newToken, device, mask,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: PushServiceBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    nullableLongAdapter.toJson(writer, value_.telephoneNumber)
    writer.name("old_token")
    nullableStringAdapter.toJson(writer, value_.oldToken)
    writer.name("token")
    stringAdapter.toJson(writer, value_.newToken)
    writer.name("device")
    stringAdapter.toJson(writer, value_.device)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("PushServiceBody").append(')')
  }
}
