/*
 * Constraint block that puts an element on the start side of the given reference, ending 10 dp
 * before its start edge, with top edges aligned.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MoreStartConstraints(
    private val more: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(more.start, 10.dp)
        constrainAs.top.linkTo(more.top)
    }
}
