/*
 * Moshi JSON model of a subscriber profile, read through the adapter Moshi finds for this class.
 * The lock key and cost must be present and non-null, while name stays mutable after parsing.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Profile(
    val msisdn: String,
    var name: String?,
    val photo: String?,
    @field:Json(name = "try_days_left") val tryDaysLeft: String?,
    @field:Json(name = "subscribe_lock") val lock: Boolean,
    @field:Json(name = "subscribe_action") val isSubscribing: Boolean?,
    @field:Json(name = "cost") val cost: String,
    @field:Json(name = "cost_text") val costText: String?,
    @field:Json(name = "status") val subStatus: ProfileSubsStatus
)
