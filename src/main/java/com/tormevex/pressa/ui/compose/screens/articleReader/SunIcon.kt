package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.tormevex.pressa.R
import com.tormevex.pressa.ui.theme.AppTheme

internal class SunIcon(private val isNight: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The accent tint marks day mode as selected, shown whenever isNight is false. Night mode
        // uses Color.Unspecified, which keeps the drawable's own colours.
        painterResource(R.drawable.ic_sun).let { painter ->
            Icon(
                painter,
                contentDescription = null,
                tint = if (!isNight.value) AppTheme.colors.accent else Color.Unspecified
            )
        }
    }

}
