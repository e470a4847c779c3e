/*
 * Constraint block that places an element directly below the given reference, aligned with its end
 * edge, with no margin.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MoreEndConstraints(
    private val more: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(more.end)
        constrainAs.top.linkTo(more.bottom)
    }
}
