/*
 * Composable icon for the small-letter font control. It reads the shared readingFontSize state, so
 * a change of size recomposes it with the matching tint.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.tormevex.pressa.R
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.ui.theme.AppTheme

internal class SmallFontIcon(private val readingFontSize: MutableState<ReadingFontSize>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // SMALL and X_SMALL both take the accent tint. Any other size gets Color.Unspecified,
        // which leaves the drawable's own colours.
        painterResource(R.drawable.ic_letter_small).let { painter ->
            Icon(
                painter,
                contentDescription = null,
                tint = if (readingFontSize.value == ReadingFontSize.SMALL || readingFontSize.value == ReadingFontSize.X_SMALL) AppTheme.colors.accent else Color.Unspecified
            )
        }
    }
}
