/*
 * Holds one article decoded from JSON, with keys such as journal_id and published_at mapped onto
 * properties; only publishedAt may be null. The extension below copies a subset of the fields into
 * a BaseArticle.
 */
package com.tormevex.pressa.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagazineReaderArticle(
    var id: Int,
    @Json(name = "category_id") var categoryId: Int,
    @Json(name = "journal_id") val magazineId: Int,
    @Json(name = "journal_name") val magazineName: String,
    @Json(name = "issue_id") val issueId: Int,
    val issue: String,
    val image: String,
    @Json(name = "small_image") val smallImage: String,
    val title: String,
    @Json(name = "short_text") val shortText: String,
    val text: String,
    @Json(name = "published_at") val publishedAt: String?,
) {
    override fun toString(): String =
        "MagazineReaderArticle(id=$id, categoryId=$categoryId, magazineId=$magazineId, magazineName=$magazineName, issueId=$issueId, issue=$issue, image=$image, smallImage=$smallImage, title=$title, shortText=$shortText, text=$text, publishedAt=$publishedAt)"
}

/**
 * publishedAt takes publishedAt when present and falls back to issue only when publishedAt is null.
 */
fun MagazineReaderArticle.convertToBaseArticle():BaseArticle {
    // shortText and text are not passed on. Example: with publishedAt null and issue "No. 4", the
    // BaseArticle gets publishedAt "No. 4".
    return BaseArticle(
        id=id,
        magazineId=magazineId,
        magazineName = magazineName,
        issueId = issueId,
        categoryId=categoryId,
        image=image,
        smallImage=smallImage,
        title=title,
        publishedAt = publishedAt ?: issue,
    )
}
