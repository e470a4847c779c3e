package com.tormevex.pressa.ui.compose.screens.profile

import T.X2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormevex.pressa.ui.theme.AppTheme

internal val saveInterestsButtonContentLambda: @Composable RowScope.() -> Unit = { saveInterestsButtonContent() }

@Composable
fun RowScope.saveInterestsButtonContent() {
    // Same text and style as saveButtonContent in ProfileDetails.
    X2_2.b(
        text = "Сохранить",
        style = AppTheme.typography.h4
    )
}
