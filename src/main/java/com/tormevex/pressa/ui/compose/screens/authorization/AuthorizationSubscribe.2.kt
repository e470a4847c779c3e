package com.tormevex.pressa.ui.compose.screens.authorization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.accessDecline
import com.tormevex.pressa.common.locale.getAccess
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun RowScope.getAccessButtonContent(){
    Text(text = getAccess(Vocabulary.localization), style = AppTheme.typography.h3)
}

/**
 * Uses subHeading1 rather than h3, so the decline label is styled differently from the get-access
 * label.
 */
@Composable
fun RowScope.accessDeclineButtonContent(){
    Text(text = accessDecline(Vocabulary.localization), style = AppTheme.typography.subHeading1)
}
