/*
 * Constraint lambda that hangs a composable directly below the mode reference, centred
 * horizontally between that reference's start and end edges.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ModeToggleConstraints(private val mode: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(mode.start)
            end.linkTo(mode.end)
            top.linkTo(mode.bottom)
        }
    }
}
