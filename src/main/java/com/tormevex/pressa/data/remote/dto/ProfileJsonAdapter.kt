/*
 * Maps a JSON profile object to Profile and back; msisdn, subscribe_lock, cost and status are
 * required, and the other five keys may be missing or null. Required values get a strict non-null
 * check inside the read loop and a presence check after it, while optional ones are assigned
 * straight from their adapters. The status key holds a nested object handed to whatever adapter
 * Moshi supplies for ProfileSubsStatus. Several JSON keys map to differently named properties,
 * such as subscribe_lock to lock and subscribe_action to isSubscribing.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Profile>() {
  private val options: JsonReader.Options = JsonReader.Options.of("msisdn", "name", "photo",
      "try_days_left", "subscribe_lock", "subscribe_action", "cost", "cost_text", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "msisdn")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "lock")

  /**
   * javaObjectType asks for the boxed Boolean, which suits isSubscribing because its value is
   * stored without any null check below.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSubscribing")

  /**
   * Parses the nested status object; a JSON null there is rejected in fromJson rather than by this
   * adapter.
   */
  private val profileSubsStatusAdapter: JsonAdapter<ProfileSubsStatus> =
      moshi.adapter(ProfileSubsStatus::class.java, emptySet(), "subStatus")

  override fun fromJson(reader: JsonReader): Profile {
    var msisdn: String? = null
    var name: String? = null
    var photo: String? = null
    var tryDaysLeft: String? = null
    var lock: Boolean? = null
    var isSubscribing: Boolean? = null
    var cost: String? = null
    var costText: String? = null
    var subStatus: ProfileSubsStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          msisdn = stringAdapter.fromJson(reader)
          if (msisdn == null) {
            throw Util.unexpectedNull("msisdn", "msisdn", reader)
          }
        }
        // Optional keys get no null check, so an absent key and an explicit null both leave the
        // local null and cannot be told apart.
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> photo = nullableStringAdapter.fromJson(reader)
        3 -> tryDaysLeft = nullableStringAdapter.fromJson(reader)
        4 -> {
          lock = booleanAdapter.fromJson(reader)
          if (lock == null) {
            throw Util.unexpectedNull("lock", "subscribe_lock", reader)
          }
        }
        5 -> isSubscribing = nullableBooleanAdapter.fromJson(reader)
        6 -> {
          cost = stringAdapter.fromJson(reader)
          if (cost == null) {
            throw Util.unexpectedNull("cost", "cost", reader)
          }
        }
        7 -> costText = nullableStringAdapter.fromJson(reader)
        8 -> {
          subStatus = profileSubsStatusAdapter.fromJson(reader)
          if (subStatus == null) {
            // The error names the property subStatus alongside the JSON key status, so the message
            // points at both.
            throw Util.unexpectedNull("subStatus", "status", reader)
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the four required keys are checked; optional locals that are still null go to the
    // constructor as they are.
    if (msisdn == null) {
      throw Util.missingProperty("msisdn", "msisdn", reader)
    }
    if (lock == null) {
      throw Util.missingProperty("lock", "subscribe_lock", reader)
    }
    if (cost == null) {
      throw Util.missingProperty("cost", "cost", reader)
    }
    if (subStatus == null) {
      throw Util.missingProperty("subStatus", "status", reader)
    }
    return Profile(msisdn, name, photo, tryDaysLeft, lock, isSubscribing, cost, costText,
        subStatus)
  }

  override fun toJson(writer: JsonWriter, value_: Profile?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("msisdn")
    stringAdapter.toJson(writer, value_.msisdn)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("photo")
    nullableStringAdapter.toJson(writer, value_.photo)
    writer.name("try_days_left")
    nullableStringAdapter.toJson(writer, value_.tryDaysLeft)
    writer.name("subscribe_lock")
    booleanAdapter.toJson(writer, value_.lock)
    writer.name("subscribe_action")
    // Optional properties are written with their key even when null; whether the null shows in the
    // output depends on the writer's null setting.
    nullableBooleanAdapter.toJson(writer, value_.isSubscribing)
    writer.name("cost")
    stringAdapter.toJson(writer, value_.cost)
    writer.name("cost_text")
    nullableStringAdapter.toJson(writer, value_.costText)
    writer.name("status")
    profileSubsStatusAdapter.toJson(writer, value_.subStatus)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Profile").append(')')
  }
}
