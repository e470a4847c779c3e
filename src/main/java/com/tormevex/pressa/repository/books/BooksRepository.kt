/*
 * Pages through the book catalogue, either all books or one genre at a time, and loads the genre
 * list. It also reports the login state.
 */
package com.tormevex.pressa.repository.books

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.HashName
import kotlinx.coroutines.flow.Flow

class BooksRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface
) {

    /**
     * Suspends and returns the page directly; a null result must be handled by the caller as
     * separate from an empty page.
     */
    suspend fun getAllBooks(page: Int, size: Int): List<BookDto>? {
        return apiService.getAllBooks(page, size)
    }

    fun fetchGenres(): Flow<Resource<List<HashName>>> = apiService.genres()

    /**
     * Uses the same paging as getAllBooks, narrowed by the genre string.
     */
    suspend fun getBooksByGenre(genre: String, page: Int, size: Int): List<BookDto>? {
        return apiService.getBooksByGenre(genre, page, size)
    }

    fun isUserAuthorized(): Flow<Boolean> {
        return preferenceStorage.isAuthorized()
    }
}
