/*
 * Declares two composables with the same body: an 18 sp dialing-prefix text in the theme text
 * color. The prefix is chosen by BuilderHelpers.isMts() on every recomposition.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun phonePrefixField() {
    Text(
        text = if (BuilderHelpers.isMts()) "+375" else "+7",
        color = AppTheme.colors.text,
        fontSize = 18.sp
    )
}

@Composable
fun phonePrefixFieldAlt() {
    Text(
        text = if (BuilderHelpers.isMts()) "+375" else "+7",
        color = AppTheme.colors.text,
        fontSize = 18.sp
    )
}
