/*
 * Constraint lambda that pins a composable inside the given image reference, inset 10 dp from the
 * image's start edge and from its bottom edge.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.dp

internal class ArticleImageConstraints(private val image: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(image.start, 10.dp)
            bottom.linkTo(image.bottom, 10.dp)
        }
    }
}
