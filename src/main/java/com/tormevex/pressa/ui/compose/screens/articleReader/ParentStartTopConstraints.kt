/*
 * Stateless constraint block, shared as a single object, that pins an element to the parent's
 * top-start corner with 10 dp insets.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ParentStartTopConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start, 10.dp)
        constrainAs.top.linkTo(constrainAs.parent.top, 10.dp)
    }
}
