/*
 * Loads the bookmarked pages of one issue and exposes them through bookmarkPages, which starts at
 * Loading. loadBookmarks requests bookmarks filtered to one magazine id and lets handleState map
 * the result, which its stateSetter writes into the flow. unBookmarkPage sends a page action and
 * then reloads the list through loadBookmarks.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.BookmarkReaderStates
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.FilterBookmarkBody
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody
import com.tormevex.pressa.repository.profile.ProfileRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BookmarkReaderViewModel(
    val repository: ProfileRepository
) : BaseViewModel() {

    private val _bookmarkPages =
        MutableStateFlow<BookmarkReaderStates>(BookmarkReaderStates.Loading)
    val bookmarkPages = _bookmarkPages.asStateFlow()

    fun loadBookmarks(
        magazineId: Int,
        issueId: Int
    ) {
        viewModelScope.launch(ioDispatchers) {
            // _bookmarkPages is written only by the stateSetter callback.
            repository.fetchProfileMagazineBookmarks(
                    FilterBookmarkBody(
                        ids = arrayListOf(
                            magazineId
                        ),
                        sort = ""
                    )
                ).handleState(
                loading = {
                    BookmarkReaderStates.Loading
                },
                success = {
                    if (it.isEmpty()) {
                        BookmarkReaderStates.Empty
                    } else {
                        // Only the first entry of the response is examined. An empty response and
                        // an issue list with no matching issue_id both give Empty.
                        val books = it[0].issues
                        val book = books.find {
                            it.issue_id == issueId
                        }
                        if (book == null) {
                            BookmarkReaderStates.Empty
                        } else {
                            BookmarkReaderStates.Pages(book.issue_pages)
                        }
                    }
                },
                stateSetter = { _bookmarkPages.value = it }
            )
        }
    }

    fun unBookmarkPage(
        magazineId: Int,
        issueId: Int,
        pageId: Int
    ) {
        viewModelScope.launch(ioDispatchers) {
            // The value handed to stateSetter is ignored. Each call starts a new loadBookmarks,
            // and that call's own callback replaces bookmarkPages.
            repository.magazinePageBookMarkAction(
                TogglePageActionBody(
                    pageId,
                    0
                )
            ).handleState(stateSetter = {
                loadBookmarks(magazineId, issueId)
            })
        }
    }
}
