/*
 * Wraps a single required string read from the JSON key contacts.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Contacts(
    @Json(name = "contacts") val contacts: String
)
