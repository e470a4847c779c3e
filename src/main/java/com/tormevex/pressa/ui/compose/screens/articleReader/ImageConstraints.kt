/*
 * Constraint block that pins an element inside the top-end corner of the given image, inset 10 dp
 * from its top and end edges.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ImageConstraints(
    private val image: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(image.top, 10.dp)
        constrainAs.end.linkTo(image.end, 10.dp)
    }
}
