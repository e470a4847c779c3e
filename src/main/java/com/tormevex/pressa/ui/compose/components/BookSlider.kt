/*
 * Wraps the Material 3 Slider with fixed colors, passing value, range, modifier and change
 * callback through unchanged.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun BookSlider(
	value: Float,
	valueRange: ClosedFloatingPointRange<Float>,
	modifier: Modifier=Modifier,
	onValueChange: (Float) -> Unit,
) {
	// Thumb and filled track share one color, and the unfilled track uses that color at 20% alpha
	// through copy.
	Slider(
		value = value,
		onValueChange = onValueChange,
		modifier = modifier,
		valueRange = valueRange,
		colors = SliderDefaults.colors(
			thumbColor = Color(0xFF9F248F),
			activeTrackColor = Color(0xFF9F248F),
			inactiveTrackColor = Color(0xFF9F248F).copy(0.2f)
		)
	)
}
