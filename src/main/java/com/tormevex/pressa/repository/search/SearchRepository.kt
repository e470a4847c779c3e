/*
 * Forwards search and discovery requests to the remote API, plus one authorization check from
 * preference storage. Top lists, recommendations and result counts come back as a Flow of
 * Resource, which carries its own loading and error state. The three query searches are suspend
 * functions that return bare lists with no Resource wrapper, so a caller runs them inside a
 * coroutine and deals with failures itself. Unlike the reader repository, this class does not
 * extend BaseRepository.
 */
package com.tormevex.pressa.repository.search

import kotlinx.coroutines.flow.Flow

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.CountDto
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.SearchArticle
import com.tormevex.pressa.data.remote.dto.SearchBook
import com.tormevex.pressa.data.remote.dto.SearchMagazine

class SearchRepository(
    private val apiService: ApiInterface,
    private val preferenceStorage: PreferenceManager
) {
    fun fetchTopArticles(page: Int, pageSize: Int): Flow<Resource<List<Article>>> =
        apiService.topArticlesList(page, pageSize)

    fun fetchTopMagazines(page: Int, pageSize: Int): Flow<Resource<List<Magazine>>> =
        apiService.topMagazinesList(page, pageSize)

    /**
     * The type string is forwarded untouched together with the paging values.
     */
    fun fetchRecBooks(type: String, page: Int, pageSize: Int): Flow<Resource<List<BookDto>>> =
        apiService.recommendedBookList(type, page, pageSize)

    fun fetchTopSearchMagazines(page: Int, pageSize: Int): Flow<Resource<List<Magazine>>> =
        apiService.topSearchMagazinesList(page, pageSize)

    /**
     * Each count call takes only the query with no paging, so it reports a total for that query
     * and not one page.
     */
    fun countMagazines(query: String): Flow<Resource<CountDto>> =
        apiService.countMagazines(query)

    fun countArticles(query: String): Flow<Resource<CountDto>> =
        apiService.countArticles(query)

    fun countBooks(query: String): Flow<Resource<CountDto>> =
        apiService.countBooks(query)

    /**
     * Must run in a coroutine; the page and page size given here go to the API as they are.
     */
    suspend fun searchBooks(query: String, page: Int, pageSize: Int): List<SearchBook> {
        return apiService.searchBook(query, page, pageSize)
    }

    suspend fun searchArticles(query: String, page: Int, pageSize: Int): List<SearchArticle> {
        return apiService.searchArticle(query, page, pageSize)
    }

    suspend fun searchMagazines(query: String, page: Int, pageSize: Int): List<SearchMagazine> {
        return apiService.searchMagazine(query, page, pageSize)
    }

    fun isUserAuthorized(): Flow<Boolean> =
        preferenceStorage.isAuthorized()

}
