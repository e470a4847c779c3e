/*
 * Constraint lambda that places a composable just past the end edge of the more reference, with
 * its bottom aligned to that reference's bottom.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomEndConstraints(private val more: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(more.bottom)
            start.linkTo(more.end)
        }
    }
}
