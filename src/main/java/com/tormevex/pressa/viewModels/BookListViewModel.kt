/*
 * Holds the selected genre and the genre list for a book screen, and exposes a paged flow of books
 * filtered by that genre. The pager's factory builds a BooksSource from the current selectedGenre
 * and keeps a reference to it. Changing the genre invalidates that source, and the pager then
 * builds a new one with the new value. Genres are fetched once on the IO dispatcher and appended
 * after an entry with an empty hash.
 */
package com.tormevex.pressa.viewModels

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.HashName
import com.tormevex.pressa.repository.books.BooksRepository
import com.tormevex.pressa.ui.sources.BooksSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class BookListViewModel(val repository: BooksRepository) : BaseViewModel() {

    var selectedGenre = mutableStateOf("")
    var genresData = SnapshotStateList<HashName>()

    var books: Flow<PagingData<BookDto>>

    /**
     * Set by the pager factory each time it creates a source, so it always points at the latest
     * one for setNewGenre to invalidate.
     */
    private var _bookPagingSource: BooksSource? = null

    companion object {
        const val PAGING_SIZE = 12
    }

    init {
        // An empty hash matches the empty initial selection, so this entry sorts first and selects
        // unfiltered books.
        genresData.add(HashName("", ""))
        loadGenres()
        val pagingConfig = PagingConfig(
            pageSize = PAGING_SIZE,
            enablePlaceholders = true,
            initialLoadSize = PAGING_SIZE
        )

        books = Pager(pagingConfig) {
            BooksSource(selectedGenre.value) { genre, skip, limit ->
                // An empty genre means no filter
                if (genre.isNotEmpty()) {
                    repository.getBooksByGenre(genre, skip, limit)
                } else {
                    repository.getAllBooks(skip, limit)
                }
            }.also { _bookPagingSource = it }
        }.flow.flowOn(getIoDispatchers()).cachedIn(viewModelScope)
    }

    private fun loadGenres() {
        viewModelScope.launch(getIoDispatchers()) {
            repository.fetchGenres().handleState { list ->
                genresData.addAll(list)
                sortCategories(selectedGenre.value)
            }
        }
    }

    fun setNewGenre(genre: String, restartPaging: Boolean = false) {
        // When a source exists and restartPaging is true, the call returns without changing the
        // selection.
        if (_bookPagingSource != null && restartPaging) return
        selectedGenre.value = genre
        sortCategories(selectedGenre.value)
        if (_bookPagingSource != null) {
            // Invalidation makes the Pager call its factory again, which reads the selectedGenre
            // value assigned above.
            _bookPagingSource?.invalidate()
            return
        }
        val pagingConfig = PagingConfig(
            pageSize = PAGING_SIZE,
            enablePlaceholders = true,
            initialLoadSize = PAGING_SIZE
        )
        // Reached only before any source was created, and it replaces the books reference, so
        // collectors must read it again.
        books = Pager(pagingConfig) {
            BooksSource(selectedGenre.value) { genre, skip, limit ->
                if (genre.isNotEmpty()) {
                    repository.getBooksByGenre(genre, skip, limit)
                } else {
                    repository.getAllBooks(skip, limit)
                }
            }.also { _bookPagingSource = it }
        }
            .flow
            .flowOn(getIoDispatchers())
            .cachedIn(viewModelScope)
    }

    // Moves the genre matching the selection to the front of the list
    private fun sortCategories(genre: String) {
        if (genresData.size > 1) {
            // False sorts before true, so the matching hash goes first. For genre "b" and hashes
            // a, b, c, the keys are true, false, true, giving b, a, c.
            genresData.sortWith { a, b ->
                (genre != a.hash).compareTo(
                    genre != b.hash
                )
            }
        }
    }
}
