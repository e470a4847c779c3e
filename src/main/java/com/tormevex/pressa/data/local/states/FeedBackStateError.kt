/*
 * Feedback error kinds: EmailError has no details, and OtherErrors carries a message string.
 */
package com.tormevex.pressa.data.local.states

sealed class FeedBackStateError {
    data object EmailError : FeedBackStateError()
    data class OtherErrors(val exception: String) : FeedBackStateError()
}
