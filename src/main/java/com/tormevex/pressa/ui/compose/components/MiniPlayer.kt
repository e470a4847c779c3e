package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R

/**
 * Follows LocalContentColor; there is no size modifier, so Icon's default sizing applies.
 */
@Composable
fun miniRewindBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_rewind_back),
        contentDescription = ""
    )
}

// Composable content that draws nothing.
private val emptyContent = @Composable {}

/**
 * Indeterminate 20dp spinner with a 2dp stroke.
 */
@Composable
fun miniCoverSpacer() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}
