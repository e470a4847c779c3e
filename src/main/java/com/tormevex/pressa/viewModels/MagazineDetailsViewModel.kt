/*
 * Backs a magazine details screen with state flows and paged lists. loadMagazineDetails builds
 * paged flows of the magazine's issues and of recommended magazines, and fetches the magazine's
 * details into a state flow. toggleFavoriteStatus sends a favourite change through the repository.
 * On success it records the change in a list of (id, flag) pairs that is laid over every
 * recommended page, and it updates the details state when the ids match. loadMagazineDetails must
 * run before issues or recommended are read, because both are lateinit; getOfflineMagData streams
 * locally stored entries into their own flow.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.FetchMagazinesExt
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.Issue
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.repository.magazineDetails.MagazineDetailsRepository
import com.tormevex.pressa.ui.sources.IssuesSource
import com.tormevex.pressa.ui.sources.MagazineSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MagazineDetailsViewModel(val repository: MagazineDetailsRepository) :
    BaseViewModel() {

    private val _magDetails: MutableStateFlow<FetchMagazinesExt> =
        MutableStateFlow(FetchMagazinesExt.Initial)
    val magDetails = _magDetails.asStateFlow()

    private val _updateFavStatus: MutableStateFlow<UpdateFavStates> =
        MutableStateFlow(UpdateFavStates.Updated)
    val updateFavStatus = _updateFavStatus.asStateFlow()

    /**
     * Reading this before loadMagazineDetails has run throws UninitializedPropertyAccessException;
     * the same holds for recommended.
     */
    lateinit var issues: Flow<PagingData<Issue>>
    /**
     * Each pair is (magazine id, isInFavorite). toggleFavoriteStatus keeps at most one pair per
     * id. The list starts empty, so recommended shows the server's values until a toggle succeeds.
     */
    private val updateFavEvents = MutableStateFlow<List<Pair<Int, Boolean>>>(emptyList())
    lateinit var recommended: Flow<PagingData<Magazine>>


    private val _offlineMagData = MutableStateFlow<List<OfflineMagEntity>>(emptyList())
    val offlineMagData = _offlineMagData.asStateFlow()


    /**
     * Builds a new source on every call, because a Pager needs a fresh PagingSource each time it
     * invalidates.
     */
    private fun createIssuesSource(magId: Int): IssuesSource {
        return IssuesSource { getPage, limit ->
            repository.fetchMagazineIssues(magId, getPage, limit)
        }
    }

    private fun createMagazineSource(magId: Int): MagazineSource {
        return MagazineSource { getPage, limit ->
            repository.fetchRecMagazines(getPage, limit, magId)
        }
    }

    /**
     * Each call replaces issues and recommended and launches a new details fetch.
     */
    fun loadMagazineDetails(magId: Int) {
        issues = Pager(
            config = PagingConfig(pageSize = 20), pagingSourceFactory = {
                createIssuesSource(magId)
            }
        ).flow.flowOn(ioDispatchers).cachedIn(viewModelScope)
        // This flow is cached before the combine below, so a change in updateFavEvents reapplies
        // the overlay to pages already loaded without fetching them again.
        val recommendedF = Pager(
            config = PagingConfig(pageSize = 20), pagingSourceFactory = {
                createMagazineSource(magId)
            }
        ).flow.flowOn(ioDispatchers).cachedIn(viewModelScope)

        // Applies every recorded favourite change to the recommended magazines
        recommended = combine(recommendedF, updateFavEvents){ recData, events ->
            events.fold(recData){acc, pairVal ->
                acc.map {magazine ->
                    if(pairVal.first == magazine.id){
                      // With events [(5, true)], the magazine with id 5 and isInFavorite false
                      // becomes a copy with true, and the others pass through unchanged.
                      magazine.copy(isInFavorite = pairVal.second)
                    }else{
                        magazine
                    }
                }
            }
        }

        // The loading and success lambdas turn the repository result into FetchMagazinesExt
        // values, which stateSetter writes into _magDetails.
        viewModelScope.launch(ioDispatchers) {
            repository.fetchMagazineDetails(magId)
                .handleState(loading = {
                    FetchMagazinesExt.Loading
                }, success = {
                    FetchMagazinesExt.Success(it)
                }, stateSetter = {
                    _magDetails.value = it
                })
        }
    }

    fun toggleFavoriteStatus(toggleActionBody: ToggleActionBody) {
        viewModelScope.launch(ioDispatchers) {
            // The error lambda also returns Updated, so a failed toggle leaves updateFavEvents and
            // the details unchanged.
            repository.toggleMagFavouriteStatus(toggleActionBody)
                .handleState<BaseResponse, UpdateFavStates>(
                    loading = {
                        UpdateFavStates.Loading(
                            toggleActionBody.id
                        )
                    }, success = {
                        val magDetailsUpdated =
                            (_magDetails.value as? FetchMagazinesExt.Success)?.magazineDetailsDto
                                ?.takeIf { it.id == toggleActionBody.id }
                        magDetailsUpdated?.inFavorite = toggleActionBody.add
                        val includes = updateFavEvents.value.find { event ->
                            toggleActionBody.id == event.first
                        }
                        if (includes != null) {
                            // Replaces the flag in place. For example, [(3, true)] with id 3 and
                            // add false becomes [(3, false)].
                            updateFavEvents.value = updateFavEvents.value.map { event ->
                                if (event.first == toggleActionBody.id) {
                                    Pair(event.first, toggleActionBody.add)
                                } else {
                                    event
                                }
                            }
                        } else {
                            // Appends a pair for a new id. For example, [(3, true)] with id 7 and
                            // add true becomes [(3, true), (7, true)].
                            updateFavEvents.value =
                                updateFavEvents.value + (Pair(
                                    toggleActionBody.id,
                                    toggleActionBody.add
                                ))
                        }
                        if (magDetailsUpdated != null) {
                            // Wraps the object changed above in a new Success so that collectors
                            // of magDetails can see the new inFavorite value.
                            _magDetails.value =
                                FetchMagazinesExt.Success(
                                    magDetailsUpdated
                                )
                        }
                        UpdateFavStates.Updated
                    }, error = {
                        UpdateFavStates.Updated
                    }, stateSetter = {
                        _updateFavStatus.value = it
                    })
        }
    }

    fun getOfflineMagData() {
        viewModelScope.launch(ioDispatchers) {
            // collect keeps running until viewModelScope is cancelled, so every call adds another
            // collector.
            repository.getOfflineMagData().collect {
                _offlineMagData.emit(it)
            }
        }
    }
}
