/*
 * Moshi-generated model of a magazine JSON object that maps snake_case keys to properties; if the
 * "in_favorite" key is absent, isInFavorite stays false, and it can be changed later.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 data class Magazine(
    val id: Int,
    val name: String,
    val description: String?,
    @Json(name = "category_id")
    val categoryId: Int,
    @Json(name = "category_name")
    val categoryName: String,
    @Json(name = "last_issue")
    val lastIssue: LastIssue,
    @Json(name = "in_favorite")
    var isInFavorite: Boolean = false
)
