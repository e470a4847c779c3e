/*
 * Renders the prompt as a centered column of two localized lines and a full-width button, reading
 * strings from the current Vocabulary localization. Only the two texts switch color with
 * darkTheme, while the button keeps white on the accent color in both themes. A click does nothing
 * here except call the caller's callback.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.fullVersion
import com.tormevex.pressa.common.locale.subscribeNow
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape

/**
 * Shows the "full version" prompt at the end of a truncated article with a button to read more.
 *
 * @param darkTheme Whether the texts are drawn in white instead of black.
 * @param onReadMoreClick Handler invoked when the button is clicked.
 */
@Composable
fun ArticleReadMore(darkTheme: Boolean, onReadMoreClick: () -> Unit) {
    // Children sit 12dp apart and are centered horizontally; the bare Modifier lets the column
    // size to its content, so placement is left to the caller.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Copying the theme style with an explicit color overrides the theme's own text color:
        // dark theme gives white, light theme gives black.
        Text(
            text = fullVersion(Vocabulary.localization),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h5SemiBold.copy(
                color = if (darkTheme) Color.White else Color.Black
            )
        )
        // Uses the same subscribeNow string as the button label, but in the regular h5 weight
        // rather than semibold.
        Text(
            text = subscribeNow(Vocabulary.localization),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.h5.copy(
                color = if (darkTheme) Color.White else Color.Black
            )
        )
        // Fills the width less 24dp on each side at a fixed 45dp height.
        Button(
            onClick = { onReadMoreClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .height(45.dp),
            shape = AppTheme.buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.accent,
                contentColor = Color.White,
            ),
        ) {
            // Filling the button width makes the centered text alignment apply across the whole
            // button.
            Text(
                text = subscribeNow(Vocabulary.localization),
                style = AppTheme.typography.defaultSemiBold.copy(
                    color = Color.White,
                    textAlign = TextAlign.Center
                ),
                modifier = Modifier
                    .fillMaxWidth(),
            )
        }
    }
}
