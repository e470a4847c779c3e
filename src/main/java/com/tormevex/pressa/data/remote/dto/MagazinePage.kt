/*
 * JSON shape of one magazine page. url and previewUrl are Transient, so Moshi ignores them and
 * decoded pages keep their empty-string defaults.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazinePage (
    val id: Int,
    val page: Int,
    val hasArticle: Boolean?,
    @Json(name = "in_bookmark")
    var inBookmark: Boolean,
    @Json(name = "article_index")
    val articleIndex: Int,
    @Transient
    var url: String = "",
    @Transient
    var previewUrl: String = ""
)
