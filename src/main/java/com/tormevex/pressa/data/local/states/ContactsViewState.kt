/*
 * Contact-view states; Success and Error each carry one string, while Initial and Loading carry
 * nothing.
 */
package com.tormevex.pressa.data.local.states

sealed class ContactsViewState {
    data object Loading : ContactsViewState()
    data object Initial : ContactsViewState()
    data class Success(val text: String) : ContactsViewState()
    data class Error(val error: String) : ContactsViewState()
}
