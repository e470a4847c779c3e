/*
 * Converts subscription-status JSON objects to SubsStatus and back, mapping snake_case keys onto
 * differently named properties, such as is_active to isSubscribed and try_period to
 * freePeriodTime. fromJson keeps each key in a nullable local while it scans, so keys may arrive
 * in any order, and builds the SubsStatus only after the object closes. The four booleans are
 * required; the three time strings may be missing or null. toJson writes all seven keys in options
 * order.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubsStatusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubsStatus>() {
    /**
     * selectName returns the position of a key in this list, and the when branches in fromJson
     * match on that position, so adding or moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_active",
            "is_suspended",
            "is_chargeable",
            "activation_time",
            "deactivation_time",
            "try_period",
            "result")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSubscribed")

    /**
     * Shared by the three time fields; a JSON null is read as null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "activationTime")

    public override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(SubsStatus)").toString()

    public override fun fromJson(reader: JsonReader): SubsStatus {
        // If a key appears twice, the later value overwrites the earlier one, so the last one
        // wins.
        var isSubscribed: Boolean? = null
        var isSuspended: Boolean? = null
        var isChargeable: Boolean? = null
        var activationTime: String? = null
        var deactivationTime: String? = null
        var freePeriodTime: String? = null
        var result: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required boolean throws here instead of being treated as
                // missing.
                0 -> isSubscribed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSubscribed",
                        "is_active", reader)
                1 -> isSuspended = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuspended",
                        "is_suspended", reader)
                2 -> isChargeable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isChargeable",
                        "is_chargeable", reader)
                3 -> activationTime = nullableStringAdapter.fromJson(reader)
                4 -> deactivationTime = nullableStringAdapter.fromJson(reader)
                5 -> freePeriodTime = nullableStringAdapter.fromJson(reader)
                6 -> result = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested content, so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after the whole object is read; {"is_active":true} fails
        // on is_suspended, the first missing key in argument order.
        return SubsStatus(
            isSubscribed = isSubscribed ?: throw Util.missingProperty("isSubscribed", "is_active",
                    reader),
            isSuspended = isSuspended ?: throw Util.missingProperty("isSuspended", "is_suspended",
                    reader),
            isChargeable = isChargeable ?: throw Util.missingProperty("isChargeable",
                    "is_chargeable", reader),
            activationTime = activationTime,
            deactivationTime = deactivationTime,
            freePeriodTime = freePeriodTime,
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SubsStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_active")
        booleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("is_suspended")
        booleanAdapter.toJson(writer, value_.isSuspended)
        writer.name("is_chargeable")
        booleanAdapter.toJson(writer, value_.isChargeable)
        writer.name("activation_time")
        // A null time still has its name written; whether it then appears as null or is dropped
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.activationTime)
        writer.name("deactivation_time")
        nullableStringAdapter.toJson(writer, value_.deactivationTime)
        writer.name("try_period")
        nullableStringAdapter.toJson(writer, value_.freePeriodTime)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
