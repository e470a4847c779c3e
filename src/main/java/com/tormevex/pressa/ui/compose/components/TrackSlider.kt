package com.tormevex.pressa.ui.compose.components

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Slider over the range 0..maxValue. Arguments left out fall back to a zero value and range,
 * no-op callbacks and one accent colour, drawn at 20% alpha for the inactive track.
 */
@Composable
fun TrackSlider(
    value: Float = 0f,
    onValueChange: (Float) -> Unit = {},
    onValueChangeFinished: () -> Unit = {},
    maxValue: Float = 0f,
    thumbColor: Color = Color(0xFFEE255C),
    activeTrackColor: Color = Color(0xFFEE255C),
    inactiveTrackColor: Color = Color(0xFFEE255C).copy(alpha = 0.2f),
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        valueRange = 0f..maxValue,
        onValueChangeFinished = onValueChangeFinished,
        colors = SliderDefaults.colors(
            thumbColor = thumbColor,
            activeTrackColor = activeTrackColor,
            inactiveTrackColor = inactiveTrackColor
        )
    )
}
