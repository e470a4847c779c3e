/*
 * Shows an animated vector drawable centred in a box. It starts the animation once on first
 * composition by flipping the painter's target from the start state to the end state.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormevex.pressa.R

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
fun AnimatedLoader(modifier: Modifier = Modifier.fillMaxSize()) {
    val animatedVector = AnimatedImageVector.animatedVectorResource(R.drawable.avd_anim)

    // It is remembered so it survives recomposition, and it starts false so the painter first
    // draws the start state.
    var atEnd by remember { mutableStateOf(false) }
    val painter = rememberAnimatedVectorPainter(animatedImageVector = animatedVector, atEnd = atEnd)

    // A caller-supplied modifier replaces the fillMaxSize default.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // A null description marks the image as decorative for accessibility services.
        Image(
            painter = painter,
            contentDescription = null
        )
    }

    // Switch to the end state once so the vector animation plays
    LaunchedEffect(Unit) {
        // This runs only on entering composition because the key Unit never changes.
        atEnd = true
    }
}
