package com.tormevex.pressa.ui.compose.screens.authorization

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.close
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * The label follows Vocabulary.localization as read when this composes.
 */
@Composable
fun RowScope.closeButtonContent(){
    Text(text = close(Vocabulary.localization), style = AppTheme.typography.h5)
}
