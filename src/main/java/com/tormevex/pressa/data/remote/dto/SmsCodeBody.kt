package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Request body holding one msisdn string under that same JSON key.
 */
@JsonClass(generateAdapter = true)
data class SmsCodeBody(
    val msisdn: String
)
