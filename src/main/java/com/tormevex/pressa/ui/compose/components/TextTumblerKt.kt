/*
 * Renders a row of up to two text-only buttons that act as a two-way switch over one caller-owned
 * MutableState<Boolean>. Each click writes that state, and both buttons read it while composing,
 * so a click recomposes the row and swaps which label gets the selected color. The show flags only
 * hide a button and never change the stored value, so the state can still point at a hidden side.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.audio
import com.tormevex.pressa.common.locale.text
import com.tormevex.pressa.ui.theme.AppTheme

// leftColor marks the selected button, rightColor the unselected one.
@Composable
fun TextTumbler(
    isLeft: MutableState<Boolean>,
    showLeft: Boolean,
    showRight: Boolean,
    leftText: String = audio(Vocabulary.localization),
    rightText: String = text(Vocabulary.localization),
    leftColor: Color = AppTheme.colors.accent,
    rightColor: Color = AppTheme.colors.mediumGrayMobipress,
    cornerRadius: Dp = 12.dp
) {
    // Fixed 43.dp height with 24.dp side and bottom padding and no top padding; the 12.dp gap
    // appears only when both buttons are shown.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, bottom = 24.dp, top = 0.dp)
            .height(43.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (showLeft) {
            // The weight(1f) on each button splits the width equally, so a lone visible button
            // takes the whole padded width; its border and container are transparent, so only the
            // text color shows selection.
            OutlinedButton(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = { isLeft.value = true },
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = if (isLeft.value) leftColor else rightColor
                ),
                border = BorderStroke(1.dp, Color.Transparent),
                content = {
                    val text = leftText.uppercase()
                    Text(
                        style = AppTheme.typography.h2SemiBold,
                        text = text
                    )
                })
        }

        // If both flags are false, the row is empty but still takes its height and padding.
        if (showRight) {
            // The selection test is negated here: when isLeft.value is false this label gets
            // leftColor, and the left label gets rightColor.
            OutlinedButton(
                modifier = Modifier.weight(1f).fillMaxHeight(),
                onClick = { isLeft.value = false },
                shape = RoundedCornerShape(cornerRadius),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.Transparent,
                    contentColor = if (!isLeft.value) leftColor else rightColor
                ),
                border = BorderStroke(1.dp, Color.Transparent),
                content = {
                    val text = rightText.uppercase()
                    Text(
                        style = AppTheme.typography.h2SemiBold,
                        text = text
                    )
                })
        }
    }
}
