/*
 * Click handler that sets the shared isNight state to false, so repeated calls change nothing
 * further.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState

internal class SetDayModeAction(private val isNight: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isNight.value = false
    }
}
