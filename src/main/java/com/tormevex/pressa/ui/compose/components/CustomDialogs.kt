package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.errorButtonText
import com.tormevex.pressa.common.locale.installUpdate
import com.tormevex.pressa.common.locale.updateLater
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * The RowScope receiver limits callers to row content, such as a Button's content lambda. The text
 * is read from Vocabulary.localization on each composition.
 */
@Composable
fun RowScope.installUpdateButton() {
    Text(
        text = installUpdate(Vocabulary.localization),
        style = AppTheme.typography.h5
    )
}

/**
 * The 24dp size overrides the drawable's intrinsic size. Image does not tint, so the drawable's
 * colors stay.
 */
@Composable
fun closeIcon(){
    Image(
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "",

        )
}

/**
 * Color.Unspecified turns off Icon's content-color tint, so the drawable keeps its own colors. A
 * null description marks it as decorative.
 */
@Composable
fun cameraIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_camera),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * Uses the same untinted, decorative setup as cameraIcon.
 */
@Composable
fun galleryIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_gallery),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * Only callable in a RowScope; the label comes from Vocabulary.localization.
 */
@Composable
fun RowScope.errorButton() {
    Text(text = errorButtonText(Vocabulary.localization), style = AppTheme.typography.h5)
}

@Composable
fun RowScope.updateLaterButton() {
    Text(text = updateLater(Vocabulary.localization), style = AppTheme.typography.h5)
}
