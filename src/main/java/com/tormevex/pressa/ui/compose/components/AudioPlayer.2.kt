package com.tormevex.pressa.ui.compose.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.tormevex.pressa.R

/**
 * The AnimatedVisibilityScope receiver means this can only be called inside AnimatedVisibility
 * content. Image applies no tint and has no size modifier, so it draws at the drawable's own size.
 */
@Composable
fun AnimatedVisibilityScope.playIconVisibility() {
    Image(
        painter = painterResource(R.drawable.ic_play),
        contentDescription = ""
    )
}

/**
 * Has the same scope restriction as playIconVisibility.
 */
@Composable
fun AnimatedVisibilityScope.pauseIconVisibility() {
    Image(
        painter = painterResource(R.drawable.ic_pause),
        contentDescription = ""
    )
}

/**
 * Icon tints with LocalContentColor by default, so the arrow takes the surrounding content color.
 */
@Composable
fun rewindBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_rewind_back),
        contentDescription = "",
    )
}

@Composable
fun rewindForwardIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_rewind_forward),
        contentDescription = "",
    )
}

@Composable
fun loadBookIcon() {
    Icon(
        painterResource(id = R.drawable.ic_load_book),
        contentDescription = "",
    )
}
