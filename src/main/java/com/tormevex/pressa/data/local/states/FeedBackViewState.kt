/*
 * Feedback view states with no loading step: Initial, Success, or Error wrapping a
 * FeedBackStateError.
 */
package com.tormevex.pressa.data.local.states

sealed class FeedBackViewState {

        data object Initial : FeedBackViewState()
        data object Success: FeedBackViewState()
        data class Error(val errors: FeedBackStateError) : FeedBackViewState()
}
