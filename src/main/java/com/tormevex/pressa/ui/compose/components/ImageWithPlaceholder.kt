package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImagePainter

/**
 * The image, with the placeholder drawn over it until an async painter has loaded it; a failed
 * load keeps the placeholder.
 */
@Composable
fun ImageWithPlaceholder(
    painter: Painter,
    placeholder: @Composable () -> Unit,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Box(modifier) {
        Image(painter, contentDescription, Modifier.fillMaxSize(), contentScale = contentScale)
        val state = (painter as? AsyncImagePainter)?.state?.collectAsState()?.value
        if (painter is AsyncImagePainter && state !is AsyncImagePainter.State.Success) placeholder()
    }
}
