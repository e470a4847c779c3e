/*
 * A Material Button that paints a horizontal gradient behind one line of centred text instead of a
 * flat fill. The Button is made transparent and has no padding. A Box inside it fills the whole
 * button and draws the gradient in the same theme button shape. Text that does not fit on one line
 * is cut with an ellipsis.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.PaddingValues
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape

/**
 * A button filled with a horizontal gradient from containerColor to contentColor, with its text in
 * white.
 */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    containerColor: Color,
    enabled: Boolean = true,
    contentColor: Color,
    text: String,
    modifier: Modifier = Modifier,
) {
    // The transparent container and empty PaddingValues make the inner Box the only visible fill
    // and let it reach every edge. The Button's default content padding would inset the gradient.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = AppTheme.buttonShape,
        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
        contentPadding = PaddingValues(),
    ) {
        // The background is given buttonShape as well, so the gradient's corners follow the
        // button's own outline.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.horizontalGradient(listOf(containerColor, contentColor)), AppTheme.buttonShape),
            contentAlignment = Alignment.Center,
        ) {
            // The text uses the semi-bold theme style and is fixed to one line.
            Text(
                text = text,
                color = Color.White,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = AppTheme.typography.defaultSemiBold,
            )
        }
    }
}
