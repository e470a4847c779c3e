/*
 * Profile details states: Initial, Loading, Success with a Profile, and two distinct error states
 * that each carry a message string.
 */
package com.tormevex.pressa.data.local.states

import com.tormevex.pressa.data.remote.dto.Profile

sealed class ProfileDetailsStates {
    data object Initial : ProfileDetailsStates()

    data object Loading : ProfileDetailsStates()

    data class Success(val profile: Profile) : ProfileDetailsStates()

    data class Error(val error: String) : ProfileDetailsStates()

    data class Subscribe422Error(val error: String) : ProfileDetailsStates()
}
