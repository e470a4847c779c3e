/*
 * Builds a small reading-settings panel inside a ConstraintLayout scope supplied by the caller.
 * One row holds a font label with buttons that raise or lower the reading font size, and a second
 * row holds a mode label with day and night buttons. Clicks write to the two shared MutableState
 * values, so any composable reading them recomposes. Each call resets the scope's references
 * before building and afterwards checks the helpers hash to report changed layout helpers.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.LightMode
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.tormevex.pressa.common.locale.Localization
import com.tormevex.pressa.common.locale.font
import com.tormevex.pressa.common.locale.mode

class ArticleImageWithMenuContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit, // Callback for helpers change
    private val localization: Localization,
    private val isNight: MutableState<Boolean>,
    private val readingFontSize: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
        // Captured before reset so the check at the end can tell whether this pass left the
        // scope's helpers different.
        val helpersHashCode = scope.helpersHashCode
        // Clears the references from any earlier call so createRefs hands out a fresh set on each
        // recomposition.
        scope.reset()
        with(scope) {
            val (fontText, sizeUpIB, sizeDownIB, modeText, dayIB, nightIB) = createRefs()

            // Row 1: font label with the size buttons; row 2: mode label with the day/night buttons
            Text(
                font(localization),
                modifier = Modifier.constrainAs(fontText) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                },
                color = Color(0xFFC2C2C2), fontSize = 18.sp
            )
            Text(
                mode(localization),
                modifier = Modifier.constrainAs(modeText) {
                    // Stacks the mode label directly under the font label, sharing its start edge.
                    top.linkTo(fontText.bottom)
                    start.linkTo(fontText.start)
                },
                color = Color(0xFFC2C2C2), fontSize = 18.sp
            )
            // The active mode shows a white icon and the inactive one a gray icon, so isNight true
            // leaves this day icon gray and the night icon white.
            IconButton(
                onClick = { isNight.value = false },
                modifier = Modifier.constrainAs(dayIB) {
                    // Vertically centred on the mode label and placed just after its end.
                    centerVerticallyTo(modeText)
                    start.linkTo(modeText.end)
                },
                content = {
                    Icon(
                        Icons.Filled.LightMode, "Day mode",
                        tint = if (isNight.value) Color.Gray else Color.White
                    )
                }
            )
            IconButton(
                onClick = { isNight.value = true },
                modifier = Modifier.constrainAs(nightIB) {
                    centerVerticallyTo(modeText)
                    start.linkTo(dayIB.end)
                },
                content = {
                    Icon(
                        Icons.Filled.DarkMode, "Night mode",
                        tint = if (isNight.value) Color.White else Color.Gray
                    )
                }
            )
            // Changes the size by one per tap, with no bound applied here.
            IconButton(
                onClick = { readingFontSize.value++ },
                modifier = Modifier.constrainAs(sizeUpIB) {
                    centerVerticallyTo(fontText)
                    // Sharing start edges with the day and night buttons puts plus above day and
                    // minus above night, so the two button rows line up as columns.
                    start.linkTo(dayIB.start)
                },
                content = { Icon(Icons.Filled.Add, "Increase font size") }
            )
            IconButton(
                onClick = { readingFontSize.value-- },
                modifier = Modifier.constrainAs(sizeDownIB) {
                    centerVerticallyTo(fontText)
                    start.linkTo(nightIB.start)
                },
                content = { Icon(Icons.Filled.Remove, "Decrease font size") }
            )
            // The callback runs only when building the references changed the hash taken before
            // reset.
            if (scope.helpersHashCode != helpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
