/*
 * Groups spacing sizes as Dp values with defaults, each of which can be overridden when the class
 * is constructed.
 */
package com.tormevex.pressa.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults rise in order from 2.dp to 75.dp.
 */
data class AppDimensions(
    val picoSpace: Dp = 2.dp,
    val nanoSpace: Dp = 4.dp,
    val microSpace: Dp = 8.dp,
    val space: Dp = 10.dp,
    val milliSpace: Dp = 12.dp,
    val kiloSpace: Dp = 16.dp,
    val megaSpace: Dp = 24.dp,
    val gigaSpace: Dp = 32.dp,
    val toolbarSpace: Dp = 75.dp
)
