/*
 * Constraint lambda that sets a composable's top level with the font reference and places it
 * between that reference's end and the parent's end, centred there by default.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FontSizeConstraints(private val font: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(font.top)
            start.linkTo(font.end)
            end.linkTo(parent.end)
        }
    }
}
