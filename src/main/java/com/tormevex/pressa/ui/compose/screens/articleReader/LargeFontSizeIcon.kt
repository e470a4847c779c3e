/*
 * Draws the large-letter font size icon, tinted with the theme accent when the current reading
 * size is LARGE or X_LARGE and white for every other size.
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

@Composable
internal fun LargeFontSizeIcon(readingFontSize: MutableState<ReadingFontSize>) {
    Icon(
        painter = painterResource(R.drawable.ic_letter_big),
        contentDescription = null,
        tint = if (readingFontSize.value == ReadingFontSize.LARGE || readingFontSize.value == ReadingFontSize.X_LARGE) {
            AppTheme.colors.accent
        } else {
            Color.White
        }
    )
}
