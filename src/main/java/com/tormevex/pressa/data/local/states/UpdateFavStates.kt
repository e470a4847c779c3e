/*
 * Favourite-toggle progress: Loading holds the affected magazine id, Updated marks completion.
 */
package com.tormevex.pressa.data.local.states

sealed class UpdateFavStates {
    data object Updated : UpdateFavStates()
    data class Loading(val magId: Int) : UpdateFavStates()
}
