/*
 * Maps a decoded ArticleFilter to a MagazineFilter with the same id and magazine name.
 */
package com.tormevex.pressa.data.remote.dto

fun ArticleFilter.convertToMagFilter() =
    MagazineFilter(id = id, magazineName = magazineName)
