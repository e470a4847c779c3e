/*
 * Sends a feedback form through the repository and reports the outcome through a read-only state
 * flow. postFeedBack builds the request body. It hands the repository result to handleState with
 * mappers for success and error and a setter for the private flow. No loading mapper is passed, so
 * this class defines no loading state. changeViewStateToDefault puts the flow back to Initial, so
 * a screen can clear a shown result before the next submission.
 */
package com.tormevex.pressa.viewModels

import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.FeedBackStateError
import com.tormevex.pressa.data.local.states.FeedBackViewState
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.adapter.handleState
import com.tormevex.pressa.data.remote.dto.FeedBackBody
import com.tormevex.pressa.data.remote.dto.FeedBackResponse
import com.tormevex.pressa.repository.faqAndTerms.FaqTermsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FeedBackViewModel(
    private val repository: FaqTermsRepository
) : BaseViewModel() {

    private val _feedBackViewState  = MutableStateFlow<FeedBackViewState>(FeedBackViewState.Initial)
    val feedBackViewState: StateFlow<FeedBackViewState> = _feedBackViewState.asStateFlow()

    fun changeViewStateToDefault(){
        _feedBackViewState.value = FeedBackViewState.Initial
    }

    /**
     * Each call starts its own coroutine, so repeated taps send repeated requests and the last one
     * to finish sets the state.
     */
    fun postFeedBack(
        name: String,
        phoneNumber: String,
        email: String,
        message: String
    ) {
        viewModelScope.launch(ioDispatchers) {
         repository.postFeed(
             feedBackBody = FeedBackBody(
                 name = name,
                 email = email,
                 msisdn = phoneNumber,
                 message = message
             )
         ).handleState(
             success = ::toSuccessState,
             error = ::toErrorState,
             stateSetter = ::updateViewState
         )
        }
    }

    private fun toSuccessState(response: FeedBackResponse): FeedBackViewState = FeedBackViewState.Success

    private fun toErrorState(e: Throwable): FeedBackViewState {
        return when{
            // 422 from the server means the e-mail was rejected
            e is ApiException
                    && e.code == 422
            -> FeedBackViewState.Error(FeedBackStateError.EmailError)

            else -> FeedBackViewState.Error(FeedBackStateError.OtherErrors(
                exception = e.message
                    ?: "Ой, что-то пошло не так, попробуйте еще раз!"
            ))
        }
    }

    private fun updateViewState(state: FeedBackViewState) {
        _feedBackViewState.value = state
    }


}
