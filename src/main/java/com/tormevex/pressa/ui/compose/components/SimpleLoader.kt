/*
 * An indeterminate circular spinner in the theme accent colour with a thin stroke. The caller's
 * modifier sets its size and position.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun SimpleLoader(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = AppTheme.colors.accent, strokeWidth = 2.dp)
}
