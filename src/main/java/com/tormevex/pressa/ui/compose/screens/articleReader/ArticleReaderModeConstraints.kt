/*
 * Constraint block that centers an element horizontally within the span of mode and places it
 * vertically in the gap between the bottom of modeDay and the bottom of the parent.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ArticleReaderModeConstraints(
    private val mode: ConstrainedLayoutReference,
    private val modeDay: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            start.linkTo(mode.start)
            end.linkTo(mode.end)
            top.linkTo(modeDay.bottom)
            bottom.linkTo(parent.bottom)
        }
    }
}
