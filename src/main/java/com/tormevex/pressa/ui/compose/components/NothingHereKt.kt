/*
 * Shows a gray, h3-styled text, taken from the nothing helper for the current Vocabulary
 * localization, centered in all the space the parent gives.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.nothing
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun NothingHere() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Only the color is overridden, so size and weight stay those of the theme's h3 style.
        Text(
            nothing(Vocabulary.localization),
            style = AppTheme.typography.h3.copy(
                color = Color.Gray
            )
        )
    }
}
