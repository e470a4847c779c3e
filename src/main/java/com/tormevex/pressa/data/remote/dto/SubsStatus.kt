/*
 * Subscription state with three required flags and a result flag, plus optional time strings left
 * unparsed; is_active maps to isSubscribed and try_period to freePeriodTime.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubsStatus(
    @Json(name = "is_active") val isSubscribed: Boolean,
    @Json(name = "is_suspended") val isSuspended: Boolean,
    @Json(name = "is_chargeable") val isChargeable: Boolean,
    @Json(name = "activation_time") val activationTime: String?,
    @Json(name = "deactivation_time") val deactivationTime: String?,
    @Json(name = "try_period") val freePeriodTime: String?,
    val result: Boolean
)
