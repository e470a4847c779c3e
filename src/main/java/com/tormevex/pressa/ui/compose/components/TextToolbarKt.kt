package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.tormevex.pressa.R
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Определяем компонент заголовок с кнопкой назад
 * @param text текст заголовка
 * @param hasExecution показывать ли кнопку назад
 * @param style стиль текста заголовка
 * @param isActive стейт активности, задающий цвет текста и иконки
 * @param executionAction действие выполняемое по кнопке назад
 */
@Composable
fun TextToolbar(
    text: String,
    hasExecution: Boolean = false,
    style: TextStyle = AppTheme.typography.h3Toolbar,
    isActive: MutableState<Boolean> = remember { mutableStateOf(false) },
    executionAction: (() -> Unit) = {},
) {
    Row(
        modifier = Modifier
            .height(AppTheme.dimensions.toolbarSpace),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back button appears only when hasExecution is true. The title then follows it in the
        // same row.
        if (hasExecution) {
            IconButton(onClick = executionAction) {
                Icon(
                    painter = painterResource(R.drawable.ic_back),
                    contentDescription = "",
                    tint = if (isActive.value) Color.White else Color.Black
                )
            }
        }
        // The icon and title share one color rule: white while isActive is true, black otherwise.
        // The default isActive is remembered per call site and starts false.
        Text(
            text,
            color = if (isActive.value) Color.White else Color.Black,
            style = style
        )
    }
}
