/*
 * Constraint lambda with the same effect as MoreButtonConstraints: its bottom sits 10 dp above the
 * more reference's top, and the start edges are aligned.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class TrailingButtonConstraints(private val more: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(more.top, 10.dp)
            start.linkTo(more.start)
        }
    }
}
