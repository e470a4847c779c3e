/*
 * Carries a feedback message with the sender's name, email and msisdn in mutable properties.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedBackBody(
    var name: String,
    var email: String,
    var msisdn: String,
    var message: String
)
