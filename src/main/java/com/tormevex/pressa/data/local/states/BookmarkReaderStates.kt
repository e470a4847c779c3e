/*
 * Bookmark-page states; Pages carries the page list, and Error carries a message string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.ProfileBookmarkMagazinePages

sealed class BookmarkReaderStates {
    data object Initial : BookmarkReaderStates()
    data object Loading : BookmarkReaderStates()
    data class Pages(val bookmarkPages: List<ProfileBookmarkMagazinePages>) : BookmarkReaderStates()
    data class Error(val err: String) : BookmarkReaderStates()
    /**
     * A separate case from Pages, so an exhaustive when must handle both.
     */
    data object Empty: BookmarkReaderStates()
}
