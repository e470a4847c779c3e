/*
 * Serves the downloaded magazines for the offline profile screen and the magazine names used to
 * build its filter. getMagazines writes a sort order and filter ids into one state flow, and
 * magazinesListData switches to the matching repository query for each new value.
 * updateOfflineMagazine writes a download status change on the IO dispatcher.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope

import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.database.OfflineMagazineFilter
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.repository.profile.ProfileRepository
import com.tormevex.pressa.ui.compose.screens.profile.SortOrder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ProfileOfflineViewModel(val repository: ProfileRepository) : BaseViewModel() {
    var filterList: Flow<List<OfflineMagazineFilter>> = repository.getMagazinesIdsAndNames()

    /**
     * Pairs the sort order with the filter ids, and only the two filtered orders read the ids. The
     * initial BY_DATE_PUBLISHED is served by the fallback branch below.
     */
    private var sortOrder = MutableStateFlow(Pair(SortOrder.BY_DATE_PUBLISHED, listOf<Int>()))
    val magazinesListData: Flow<List<OfflineMagEntity>>

    init {

        magazinesListData =
            sortOrder.flatMapLatest {
                val magazinesFlow = when (it.first) {
                    SortOrder.BY_ALPHABET -> repository.getDownloadedMagsByName()

                    SortOrder.BY_ALPHABET_FILTERED -> repository.getDownloadedFilteredMagsByName(it.second)

                    SortOrder.BY_DATE_CREATION_FILTERED -> repository.getDownloadedFilteredMagsByCreated(
                        it.second
                    )

                    // Every other order falls back to the creation date listing
                    else -> repository.getDownloadedMagsByCreatedDate()
                }
                magazinesFlow
            }
    }

    /**
     * Any sort other than "created_at" picks alphabetical order. For example, ([3, 5], "name")
     * gives BY_ALPHABET_FILTERED with ids 3 and 5, and ([], "created_at") gives BY_DATE_CREATION,
     * which the init mapping serves through its fallback branch.
     */
    fun getMagazines(filterIds: List<Int>, sort: String) {
        sortOrder.value =
            if (filterIds.isEmpty()) {
                if (sort == "created_at") Pair(SortOrder.BY_DATE_CREATION, filterIds)
                else Pair(SortOrder.BY_ALPHABET, filterIds)
            } else {
                if (sort == "created_at") Pair(SortOrder.BY_DATE_CREATION_FILTERED, filterIds)
                else Pair(SortOrder.BY_ALPHABET_FILTERED, filterIds)
            }
    }

    fun updateOfflineMagazine(issueId: Int, downloadStatus: DownloadStatus) {

        viewModelScope.launch(Dispatchers.IO) {

            repository.updateOfflineMagazine(issueId, downloadStatus)
        }
    }
}
