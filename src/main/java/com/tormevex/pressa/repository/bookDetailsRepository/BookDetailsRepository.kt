/*
 * Fetches a single book and a list of books related to it by id.
 */
package com.tormevex.pressa.repository.bookDetailsRepository

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.BookDto
import kotlinx.coroutines.flow.Flow

class BookDetailsRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface
) {

    fun getBookDetails(bookId: String): Flow<Resource<BookDto>> = apiService.getBookByID(bookId)

    /**
     * Always passes the fixed arguments 0 and 15, so callers get only one fixed-size batch and
     * cannot page further.
     */
    fun getBookRecById(bookId: String): Flow<Resource<List<BookDto>>> =
        apiService.getRecBooksById(bookId, 0, 15)

}
