package com.tormevex.pressa.ui.compose.screens.magazineDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.compose.runtime.Composable

@Composable
private fun RowScope.allMagazinesButton() {
    Text(
        text = "Все журналы",
        style = AppTheme.typography.h3,
    )
}
