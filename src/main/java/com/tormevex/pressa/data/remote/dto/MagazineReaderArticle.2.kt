package com.tormevex.pressa.data.remote.dto

/**
 * issue takes publishedAt when present and falls back to issue only when publishedAt is null.
 */
fun MagazineReaderArticle.convertToBaseArticle():BaseArticle {
    return BaseArticle(
        id=id,
        magazineId=magazineId,
        magazineName = magazineName,
        issueId = issueId,
        cateId=categoryId,
        img=image,
        imgSmall=smallImage,
        title=title,
        issue = publishedAt ?: issue,
    )
}
