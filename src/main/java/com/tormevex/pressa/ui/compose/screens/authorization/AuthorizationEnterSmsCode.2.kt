package com.tormevex.pressa.ui.compose.screens.authorization

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Receiver is LazyItemScope, so this only composes inside a lazy list item. The fixed 72.dp box
 * with Text's default clipping can cut off wrapped lines on narrow screens or large fonts.
 */
@Composable
fun LazyItemScope.enterOrRegisterHintItemContent(){
    Box(modifier = Modifier
        .height(72.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ){
        // Literal Russian text, not read from Vocabulary, so it ignores the localization setting.
        Text(text = "Для входа или регистрации в Новостная Лента используйте номер Вашего мобильного телефона и пароль от Интернет-помощника:", style = AppTheme.typography.subHeading3)
    }
}//enterOrRegisterHint

@Composable
fun RowScope.loginButtonContent(){
    Text(text = "Войти", style = AppTheme.typography.h3)
}//loginButtonContent

/**
 * Renders the same label and style as loginButtonContent; editing one leaves the other unchanged.
 */
@Composable
fun RowScope.loginButtonLabelContent(){
    Text(text = "Войти", style = AppTheme.typography.h3)
}//loginButton

@Composable
fun LazyItemScope.passwordRecoveryHintItemContent(){
    Box(modifier = Modifier
        .height(72.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ){
        // Same fixed height and clipping as the hint above.
        Text(text = "Чтобы установить или напомнить пароль от Интернет-помощника, наберите *111*17# на своем мобильном телефоне", style = AppTheme.typography.subHeading3)
    }
}//passwordRecoveryHintItemContent
