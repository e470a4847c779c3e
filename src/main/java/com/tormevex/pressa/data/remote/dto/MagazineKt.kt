/*
 * Copies a Magazine's id, category, name, description and last issue into a SearchMagazine tagged
 * with the given query, dropping isInFavorite.
 */
package com.tormevex.pressa.data.remote.dto

fun Magazine.convertToSearchMagazine(query: String): SearchMagazine {
    return SearchMagazine(
        id = this.id,
        catId =  this.categoryId,
        name = this.name,
        query = query,
        description = this.description,
        categoryName = this.categoryName,
        lastIssue = this.lastIssue,
    )
}
