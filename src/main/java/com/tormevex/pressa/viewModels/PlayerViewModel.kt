/*
 * Holds what the player screen should show as a read-only PlayerStates flow that starts at
 * Initial. getSavedContentData collects saved content on the IO dispatcher and maps the first
 * saved entry to a Journal, Audio or Ebook state by its content type. With nothing saved it
 * fetches books instead, and handleBooks turns one random book with an epub file into an Empty
 * state.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.SavedContentType
import com.tormevex.pressa.data.local.states.PlayerStates
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.repository.player.PlayerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PlayerViewModel(
    private val repository: PlayerRepository
) : BaseViewModel() {

    private val _playerContent: MutableStateFlow<PlayerStates> =
        MutableStateFlow(PlayerStates.Initial)

    val playerContent = _playerContent.asStateFlow()

    fun getSavedContentData() {
        viewModelScope.launch(ioDispatchers) {
            // collectLatest cancels the block for an older emission when a newer list arrives, so
            // a book fetch still running for an empty list is dropped.
            repository.getSavedContent().collectLatest {
                if (it.isNotEmpty()) {
                    when (it[0].contentType) {
                        SavedContentType.JOURNAL -> {
                            // Only the first entry counts, and the DTO matching its type must be
                            // non-null or the !! throws.
                            _playerContent.value = PlayerStates.Journal(it[0].journalDto!!)
                        }

                        SavedContentType.ABOOK -> {
                            _playerContent.value = PlayerStates.Audio(it[0].aBookDto!!)
                        }

                        SavedContentType.EBOOK -> _playerContent.value =
                            PlayerStates.Ebook(it[0].eBookDto!!)
                    }
                } else {
                    // Nothing saved yet: show a random book's epub as a placeholder
                    repository.getBooks().handleState {
                        handleBooks(it)
                    }
                }
            }
        }
    }

    private fun handleBooks(list: List<BookDto>) {
        // An empty list, or a chosen book without an epub file, leaves the state unchanged.
        val item = list.randomOrNull() ?: return

        item.eFiles.find {
            it.type == "epub"
        }?.let {
            _playerContent.value = PlayerStates.Empty(
                EBookDto(
                    item.eBookPreview,
                    it,
                    item.authors.firstOrNull()?.name ?: "",
                    item.name
                )
            )
        }
    }
}
