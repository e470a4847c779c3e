/*
 * Draws the ic_more drawable tinted white; its content description is null, so accessibility
 * services treat the icon as decorative.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.tormevex.pressa.R

@Composable
internal fun invokeArticleMenu() {
    Icon(
        painter = painterResource(R.drawable.ic_more),
        contentDescription = null,
        tint = Color.White
    )
}
