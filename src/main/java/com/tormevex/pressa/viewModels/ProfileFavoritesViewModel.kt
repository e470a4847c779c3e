/*
 * Holds the user's favorite magazines as a state flow and updates it from repository results.
 * loadFavorites fills the flow, mapping a fetched list to FavMags, or to Empty when the list is
 * empty. changeSortOrder and deleteFromFavorites then rework the list already held in the flow, so
 * they act on a loaded FavMags state.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.MagFavStates
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.repository.profile.ProfileRepository
import com.tormevex.pressa.ui.compose.screens.profile.SortOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileFavoritesViewModel(val repository: ProfileRepository) : BaseViewModel() {
    private val _favMagazines = MutableStateFlow<MagFavStates>(MagFavStates.Init)
    val favMagazines: StateFlow<MagFavStates> = _favMagazines.asStateFlow()
    fun changeSortOrder(sort: SortOrder) {
        // Sorting applies only to a loaded, non-empty list; Init, Loading and Empty states are
        // left as they are.
        if (favMagazines.value is MagFavStates.FavMags) {
            val mags = favMagazines.value as MagFavStates.FavMags
            if (mags.magazines.isNotEmpty()) {
                // Dates are sorted newest first
                val newList = when (sort) {
                    SortOrder.BY_ALPHABET -> MagFavStates.FavMags(mags.magazines.sortedBy { val magName = it.name; magName })
                    SortOrder.BY_DATE_PUBLISHED -> MagFavStates.FavMags(mags.magazines.sortedBy { val lastPaperReleaseDate = it.lastIssue.releaseDate; lastPaperReleaseDate }.reversed())
                    else -> MagFavStates.FavMags(mags.magazines.sortedBy { it.creationDate }.reversed())
                }
                _favMagazines.value = newList
            }
        }
    }

    fun deleteFromFavorites(id: Int, indexToDel: Int) {
        viewModelScope.launch(ioDispatchers) {
            repository.toggleMagFavoriteStatus(ToggleActionBody(id, false)).handleState {
                // The magazine is dropped by position, so indexToDel must refer to the order
                // currently held; after an alphabetical sort, index 0 is the first magazine by
                // name.
                val mags = (favMagazines.value as MagFavStates.FavMags).magazines.filterIndexed { index, _ -> index != indexToDel }
                // Removing the last magazine yields Empty rather than an empty FavMags, as
                // loadFavorites does.
                if (mags.isEmpty())
                    _favMagazines.value = MagFavStates.Empty
                else
                    _favMagazines.value = MagFavStates.FavMags(mags)
            }
        }
    }

    fun loadFavorites() {
        viewModelScope.launch(ioDispatchers) {
            // The first lambda supplies Loading, the second maps the fetched list, and the third
            // publishes whichever state results.
            repository.fetchFavouriteMagazines().handleState(
                { MagFavStates.Loading },
                { list: List<MagazineFavoriteDto> ->
                    if (list.isNotEmpty()) MagFavStates.FavMags(list) else MagFavStates.Empty
                },
                { state: MagFavStates -> _favMagazines.value = state }
            )
        }
    }
}
