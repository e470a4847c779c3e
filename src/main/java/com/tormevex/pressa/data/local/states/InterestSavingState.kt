/*
 * Saving interests has only two states, in progress or finished, and no error state.
 */
package com.tormevex.pressa.data.local.states

sealed class InterestSavingState {

    data object Success: InterestSavingState()

    data object Loading: InterestSavingState()

}
