/*
 * Shows three circular dots of one colour whose opacity pulses in turn from left to right, looping
 * forever. All three alphas come from one shared infinite transition, so they run on a common 1200
 * ms clock and differ only in their keyframe offsets.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DotsFlashing(color: Color) {
    @Composable
    fun Dot(alpha: Float) =
        Spacer(
            modifier = Modifier
                .size(10.dp)
                .alpha(alpha)
                .background(color, CircleShape)
        )

    val minAlpha = 0.4f
    val delayUnit = 300
    val transition = rememberInfiniteTransition()

    @Composable
    fun animateAlphaWithDelay(delay: Int) = transition.animateFloat(
        initialValue = minAlpha,
        targetValue = minAlpha,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                // Each cycle lasts 4 × 300 = 1200 ms. From 0 until delay the value holds at the
                // 0.4 initial value, and after delay + 600 it holds at the 0.4 target until the
                // cycle restarts.
                durationMillis = delayUnit * 4
                minAlpha at delay using LinearEasing
                // For the third dot, with delay 600: it is 0.4 at 600 ms, rises linearly to full
                // opacity at 900 ms, and falls back to 0.4 at 1200 ms, which is also where the
                // loop ends.
                1.0f at delay + delayUnit using LinearEasing
                minAlpha at delay + delayUnit * 2
            }
        )
    )

    val alpha1 by animateAlphaWithDelay(0)
    val alpha2 by animateAlphaWithDelay(delayUnit)
    val alpha3 by animateAlphaWithDelay(delayUnit * 2)

    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Dot(alpha1)
        Spacer(modifier = Modifier.width(10.dp))
        Dot(alpha2)
        Spacer(modifier = Modifier.width(10.dp))
        Dot(alpha3)
    }
}
