/*
 * Turns a decoded Article into the smaller SearchArticle and BaseArticle models by copying the
 * properties they share.
 */
package com.tormevex.pressa.data.remote.dto

/**
 * categoryName, creationDate, isInBookmark and similarArticles are not carried over. query does
 * not come from the article and is set empty.
 */
fun Article.convertToSearchArticle() =
    SearchArticle(
        id = id,
        magazineId = magazineId,
        magazineName = magazineName,
        categoryId = categoryId,
        query = "",
        issueId = issueId,
        image = image,
        smallImage = smallImage,
        title = title,
        shortText = shortText,
        text = text,
        publishedAt = publishedAt
    )

/**
 * shortText and text are dropped as well.
 */
fun Article.convertToBaseArticle() =
    BaseArticle(
        id = id,
        magazineId = magazineId,
        magazineName = magazineName,
        categoryId = categoryId,
        image = image,
        issueId = issueId,
        smallImage = smallImage,
        title = title,
        publishedAt = publishedAt
    )
