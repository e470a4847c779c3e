package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * The label is a fixed string and is not read from Vocabulary.localization.
 */
@Composable
fun RowScope.loginButton() {
    Text(text = "Войти", style = AppTheme.typography.subHeading1)
}

@Composable
fun RowScope.loginButtonAlt() {
    Text(text = "Войти", style = AppTheme.typography.subHeading1)
}
