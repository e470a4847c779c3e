/*
 * Two states for a content refresh: still loading, or finished updating.
 */
package com.tormevex.pressa.data.local.states

sealed class UpdateContentStates {
    data object Loading : UpdateContentStates()
    data object Updated : UpdateContentStates()
}
