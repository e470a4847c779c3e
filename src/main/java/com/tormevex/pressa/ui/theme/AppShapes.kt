/*
 * Holds the theme's corner shapes as one data class with default sizes, and AppTheme's extensions
 * read them from its shapes. Buttons and text fields reuse a stored Shape, while cards are built
 * from a plain radius.
 */
package com.tormevex.pressa.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of buttons, cards, fields and dialogs.
 */
data class AppShapes(
    val small: Shape = RoundedCornerShape(4.dp),
    val medium: Shape = RoundedCornerShape(8.dp),
    val large: Shape = RoundedCornerShape(16.dp),
    val button: Shape = RoundedCornerShape(8.dp),
    val cardShapeRadius: Dp = 12.dp,
)

val AppTheme.buttonShape: Shape
    @Composable get() = shapes.button

val AppTheme.cardShape: Shape
    /**
     * A new RoundedCornerShape is made on every read from the stored radius, so with the default
     * of 12.dp each card corner is rounded by 12.dp.
     */
    @Composable get() = RoundedCornerShape(shapes.cardShapeRadius)

@Composable
fun AppTheme.textFieldShape(): Shape = shapes.medium

@Composable
fun AppTheme.searchFieldShape(): Shape = shapes.large
