/*
 * States for loading interests, with no error case; Empty is a state of its own, separate from
 * Success, which holds the list.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Interest

sealed class InterestState {

    data object Empty: InterestState()

    data object Init: InterestState()

    data object Loading: InterestState()

    data class Success(val data: List<Interest>): InterestState()

}
