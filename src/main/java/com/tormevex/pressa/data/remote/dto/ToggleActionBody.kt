/*
 * Pairs an id with an add flag; convertToPaged keeps the id and turns add into 1 for true or 0 for
 * false.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToggleActionBody(val id: Int, val add: Boolean) {
    fun convertToPaged() = TogglePageActionBody(id, if (add) 1 else 0)
}
