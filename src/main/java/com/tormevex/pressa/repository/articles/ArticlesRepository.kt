/*
 * Loads article lists and categories for the articles feed and reports whether the user is logged
 * in.
 */
package com.tormevex.pressa.repository.articles

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.dto.Article
import kotlinx.coroutines.flow.Flow

class ArticlesRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface
) {
    /**
     * Unlike the flow-based calls, this suspends and returns the list directly, so any network
     * failure reaches the caller as an exception.
     */
    suspend fun fetchArticles(category: Int, offset: Int, limit: Int): List<Article> {
        return apiService.articles(category, offset, limit)
    }

    fun fetchCategories() = apiService.categoriesList()

    fun isUserAuthorized(): Flow<Boolean> {
        return preferenceStorage.isAuthorized()
    }
}
