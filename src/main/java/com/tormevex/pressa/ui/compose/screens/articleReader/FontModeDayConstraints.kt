/*
 * Constraint lambda that centres a composable horizontally within the font reference's start and
 * end, and vertically within the modeDay reference's top and bottom.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FontModeDayConstraints(private val font: ConstrainedLayoutReference,
                                      private val modeDay: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(font.start)
            end.linkTo(font.end)
            top.linkTo(modeDay.top)
            bottom.linkTo(modeDay.bottom)
        }
    }
}
