/*
 * Same alignment as FontModeDayConstraints, but against modeNight: centred horizontally between
 * the font reference's edges and vertically between modeNight's top and bottom.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class FontModeNightConstraints(private val font: ConstrainedLayoutReference, private val modeNight: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(font.start)
            end.linkTo(font.end)
            top.linkTo(modeNight.top)
            bottom.linkTo(modeNight.bottom)
        }
    }

}
