/*
 * Fetches the FAQ once, at construction, and publishes each resulting state through a read-only
 * flow. handleState receives the repository result, mapping functions for loading, success and
 * error, and a setter that writes the chosen state into the private flow. Observers see Initial
 * until the first state is set.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.FaqViewState
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.Faq
import com.tormevex.pressa.repository.faqAndTerms.FaqTermsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FAQViewModel(
    private val repository: FaqTermsRepository
) : BaseViewModel() {

    private val _faqViewState: MutableStateFlow<FaqViewState> = MutableStateFlow(FaqViewState.Initial)
    val faqViewState: StateFlow<FaqViewState> = _faqViewState.asStateFlow()

    init {
        loadFaq()
    }

    private fun loadFaq(){
        // The coroutine runs in viewModelScope, so the request is cancelled if the view model is
        // cleared before it finishes.
        viewModelScope.launch(ioDispatchers) {
             repository.fetchFaq().handleState(
                 loading = ::loadingState,
                 success = ::toSuccessState,
                 error = ::toErrorState,
                 stateSetter = ::updateViewState
             )
        }
    }

    private fun loadingState(): FaqViewState = FaqViewState.Loading

    private fun toSuccessState(faq: Faq): FaqViewState = FaqViewState.Success(faq)

    /**
     * The throwable is dropped, so every failure becomes the same Error state with no details.
     */
    private fun toErrorState(e: Throwable): FaqViewState = FaqViewState.Error

    private fun updateViewState(state: FaqViewState) {
        _faqViewState.value = state
    }

}
