/*
 * Composable function object that draws the moon icon, tinted with the theme's text color when
 * isNight is true and white otherwise. Because it reads isNight.value, it recomposes whenever that
 * state changes.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.tormevex.pressa.R
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.compose.ui.res.painterResource

private class ArticleReaderNightIcon(
    private val isNight: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.ic_moon),
            contentDescription = null,
            tint = if (isNight.value) {
                AppTheme.colors.text
            } else
                Color.White,
        )
    }
}
