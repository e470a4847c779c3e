/*
 * Click handler that inverts the shared isMenuVisible state, so successive calls alternate between
 * true and false.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState

internal class ToggleMenuVisibility(private val isMenuVisible: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        isMenuVisible.value = !isMenuVisible.value
    }
}
