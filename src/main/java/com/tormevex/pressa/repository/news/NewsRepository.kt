/*
 * Passes news requests straight to ApiInterface, without caching or mapping: a suspending fetch of
 * one category's news in pages, and the category list as a Flow wrapped in Resource.
 */
package com.tormevex.pressa.repository.news

import kotlinx.coroutines.flow.Flow
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.BaseNews
import com.tormevex.pressa.data.remote.dto.Category

class NewsRepository(private val apiService   : ApiInterface){

    /**
     * limit and offset go through unchanged, so the caller keeps track of which page comes next.
     */
    suspend fun fetchNews(category: Int,  limit: Int, offset: Int ): List<BaseNews>{
        return apiService.news(category, limit, offset)
    }

    fun fetchCategories(): Flow<Resource<List<Category>>>{
        return apiService.newsCategoriesList()
    }

}
