/*
 * Flipping the Boolean changes remeasureRequesterState, which ArticleReaderMeasurePolicy reads
 * while measuring, so the layout measures again. It also sets constraintSet.d.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState
import m1.j_2

class ArticleReaderRemeasure(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: j_2
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.d = true
    }
}
