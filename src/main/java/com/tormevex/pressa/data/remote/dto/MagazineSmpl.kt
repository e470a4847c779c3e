/*
 * Holds a magazine's id, name and optional description parsed from JSON.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineSmpl (
    val id : Int,
    val name : String ,
    val description : String?,
)
