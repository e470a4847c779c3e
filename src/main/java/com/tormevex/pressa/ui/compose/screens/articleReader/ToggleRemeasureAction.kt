/*
 * Flips the shared Boolean remeasure flag, then sets constraintSet.d to true; the flag must hold a
 * Boolean or the cast throws.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import Y.c0_2

import m1.j_2

class ToggleRemeasureAction(
    private val remeasureRequesterState: c0_2,
    private val constraintSet: j_2
) : () -> Unit {

    override fun invoke() {
        val state = remeasureRequesterState
        state.setValue(!(state.getValue() as Boolean))
        constraintSet.d = true
    }
}
