/*
 * Constraint lambda that stacks a composable above the more reference, with a 10 dp gap between
 * its bottom and that reference's top, and with the start edges aligned.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class MoreButtonConstraints(private val more: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(more.top, 10.dp)
            start.linkTo(more.start)
        }
    }
}
