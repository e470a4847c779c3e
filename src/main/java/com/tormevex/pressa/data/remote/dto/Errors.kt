/*
 * Holds the list of msisdn strings received under the key msisdnList.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Errors(
    val msisdnList: List<String>
)
