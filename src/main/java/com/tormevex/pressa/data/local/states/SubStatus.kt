/*
 * Holds seven singleton subscription states, with three Locked cases alongside Subscribed,
 * UnSubscribed, Unidentified and Suspended, so a when must cover each.
 */
package com.tormevex.pressa.data.local.states

sealed class SubStatus {
    data object Subscribed : SubStatus()
    data object LockedOnUnsubscribe : SubStatus()
    data object UnSubscribed :
        SubStatus()

    data object LockedOnSubscribe : SubStatus()
    data object LockedOnError : SubStatus()
    data object Unidentified :
        SubStatus()

    data object Suspended :
        SubStatus()
}
