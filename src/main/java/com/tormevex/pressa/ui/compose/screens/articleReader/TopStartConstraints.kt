/*
 * Constraint object that pins a composable to the parent's top-start corner, inset 10 dp from both
 * the top edge and the start edge.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.compose.ui.unit.dp

internal object TopStartConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            parent.let { parent ->
                top.linkTo(parent.top, 10.dp)
                start.linkTo(parent.start, 10.dp)
            }
        }
    }
}
