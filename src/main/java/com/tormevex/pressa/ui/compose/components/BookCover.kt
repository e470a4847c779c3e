/*
 * Declares two composables with identical bodies, each drawing a 20 dp black circular progress
 * indicator with a 2 dp stroke. Neither takes parameters, so callers size and place them through
 * their own containers.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun bookCoverSpacerAlt() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun bookCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}
