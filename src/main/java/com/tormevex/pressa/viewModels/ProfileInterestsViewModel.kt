/*
 * Loads the user's interests when the view model is created and saves the checked ones back,
 * exposing each operation's progress as a read-only StateFlow. Loading maps the repository result
 * through handleState into InterestState, and saving posts only the ids of checked items and maps
 * the result into InterestSavingState. Both run on ioDispatchers inside viewModelScope.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope

import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.InterestSavingState
import com.tormevex.pressa.data.local.states.InterestState
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Interest
import com.tormevex.pressa.data.remote.dto.InterestsBody
import com.tormevex.pressa.repository.profile.ProfileRepository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ProfileInterestsViewModel(
    val repository: ProfileRepository
) :
    BaseViewModel() {
    /**
     * Stays at Init until loadInterests sets its first state.
     */
    private val _interests = MutableStateFlow<InterestState>(InterestState.Init)
    val interest = _interests.asStateFlow()

    /**
     * Starts at Success, so observers see no pending save before save is first called.
     */
    private val _interestSaving = MutableStateFlow<InterestSavingState>(InterestSavingState.Success)
    val interestSaving = _interestSaving.asStateFlow()

    init {
        loadInterests()
    }


    private fun loadInterests() {
        viewModelScope.launch(ioDispatchers) {
            repository
                .fetchInterests()
                .handleState(
                    loading = { InterestState.Loading },
                    success = { data -> if (data.isNotEmpty()) InterestState.Success(data) else InterestState.Empty },
                    error = { InterestState.Empty },
                    stateSetter = { state: InterestState -> _interests.value = state }
                )
        }
    }


    fun save(data: List<Interest>) {
        // Collect the ids before launching so the coroutine works on a fixed selection
        val checkedIds = data.filter { it.checked }.map { it.id }

        viewModelScope.launch(ioDispatchers) {
            repository
                .postInterests(InterestsBody(checkedIds))
                .handleState(
                    loading = { InterestSavingState.Loading },
                    success = { InterestSavingState.Success },
                    stateSetter = { state: InterestSavingState -> _interestSaving.value = state }
                )

        }
    }
}
