/*
 * Holds optional lists of error strings, one per input field, each defaulting to null and
 * reassignable after construction.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InputListErrors(
    var email: List<String>? = null,
    var msisdn: List<String>? = null,
    var msg: List<String>? = null,
    var city: List<String>? = null,
    var name: List<String>? = null,
    var bio: List<String>? = null,
    var avatar: List<String>? = null,
    var code: List<String>? = null,
)
