/*
 * Turns a SearchArticle into an Article.
 */
package com.tormevex.pressa.data.remote.dto

/**
 * query, image and text are not carried over; smallImage fills two slots and the rest get blank
 * defaults.
 */
fun SearchArticle.convertToArticle(): Article =
    Article(
        id,
        magazineId,
        magazineName,
        issueId,
        categoryId,
        "",
        "",
        smallImage,
        smallImage,
        title,
        shortText,
        "",
        false,
        publishedAt,
        emptyList(),
    )
