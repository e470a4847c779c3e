package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Indeterminate 20dp black spinner with a 2dp stroke; it has no progress argument, so it never
 * stops on its own.
 */
@Composable
fun smallCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Draws the same as smallCoverPreview.
 */
@Composable
fun smallCoverPreviewSecond() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Draws the same as smallCoverPreview.
 */
@Composable
fun smallCoverPreviewThird() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}
