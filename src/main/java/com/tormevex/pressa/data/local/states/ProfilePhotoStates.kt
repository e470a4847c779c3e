/*
 * Profile photo states with no success case; Error carries a message.
 */
package com.tormevex.pressa.data.local.states

sealed class ProfilePhotoStates {
    data object Initial : ProfilePhotoStates()

    data object Loading : ProfilePhotoStates()

    data class Error(val error: String) : ProfilePhotoStates()
}
