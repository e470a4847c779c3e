/*
 * States for loading magazine bookmarks: Init before any request, then Loading, ending in Empty,
 * Success with the bookmarks, or Error with a message.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.ProfileBookmarkMagazine

sealed class MagBookMarkState {
    data object Init: MagBookMarkState()
    data object Loading: MagBookMarkState()
    data object Empty: MagBookMarkState()
    data class Success(val magazineBookMarks: List<ProfileBookmarkMagazine>): MagBookMarkState()
    data class Error(val error: String): MagBookMarkState()
}
