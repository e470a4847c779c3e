/*
 * Describes one interest item with an id, name, image and a changeable checked flag.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Interest(
    val id: Int,
    val name: String,
    var checked: Boolean,
    val image: String,
)
