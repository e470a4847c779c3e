/*
 * Loads a book's details and its getBookRecById data together and exposes them as one state flow.
 * combine pairs the latest value of each repository flow on every emission. detailBook changes
 * only when both values are Resource.Success, so otherwise it keeps Initial or the last success
 * state.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.BookDetailsStates
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.repository.bookDetailsRepository.BookDetailsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BookDetailsViewModel(
    private val repository: BookDetailsRepository
) : BaseViewModel() {


    private val _detailBook = MutableStateFlow<BookDetailsStates>(BookDetailsStates.Initial)
    val detailBook = _detailBook.asStateFlow()


    fun loadBookContent(bookId: String) {
        viewModelScope.launch(ioDispatchers) {
            combine(
                repository.getBookDetails(bookId),
                repository.getBookRecById(bookId)
            ) { bookDetails, bookRec ->
                if (bookDetails is Resource.Success && bookRec is Resource.Success) {
                    _detailBook.value =
                        BookDetailsStates.Success(bookDetails = bookDetails.data, books = bookRec.data)
                }

            }.collect()
        }
    }

}
