/*
 * Holds one banner as five required strings, read and written by BannerJsonAdapter.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Banner(
    val alias: String,
    val description: String,
    val image: String,
    val link: String,
    val name: String
)
