/*
 * Loads the terms or the privacy policy from the repository and publishes the outcome as a
 * TermsViewState flow for a screen to collect. Both public calls go through one generic load,
 * which runs the repository's Resource flow on ioDispatchers. load hands handleState the mappers
 * to Loading, to Success with the item list, and to Error, plus a setter that writes each state
 * into the one shared flow. Because both loads write the same state, the screen shows whichever
 * one emitted last.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.TermsViewState
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.FaqTermsItem
import com.tormevex.pressa.repository.faqAndTerms.FaqTermsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TermsViewModel(
    private val repository: FaqTermsRepository
) : BaseViewModel() {

    /**
     * Holds Initial until the first load emits.
     */
    private val _termsViewState: MutableStateFlow<TermsViewState> = MutableStateFlow(TermsViewState.Initial)
    val termsViewState: StateFlow<TermsViewState> = _termsViewState.asStateFlow()

    fun loadTerms() = load(repository.fetchTerms()) { it.terms }

    fun loadPolicy() = load(repository.fetchPolicy()) { it.terms }

    private fun <T> load(source: Flow<Resource<T>>, items: (T) -> List<FaqTermsItem>) {
        viewModelScope.launch(ioDispatchers) {
            source.handleState(
                loading = { TermsViewState.Loading },
                success = { TermsViewState.Success(items(it)) },
                error = { TermsViewState.Error },
                stateSetter = { _termsViewState.value = it }
            )
        }
    }
}
