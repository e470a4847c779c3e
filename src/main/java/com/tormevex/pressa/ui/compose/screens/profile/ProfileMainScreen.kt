package com.tormevex.pressa.ui.compose.screens.profile

import T.X2_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.signIn
import com.tormevex.pressa.ui.theme.AppTheme

internal val signInButtonContentLambda: @Composable RowScope.() -> Unit = { signInButtonContent() }

@Composable
fun RowScope.signInButtonContent() {
    // The label comes from Vocabulary.localization, so it follows the selected locale instead of a
    // fixed string.
    X2_2.b(
        text = signIn(Vocabulary.localization),
        style = AppTheme.typography.subHeading1
    )
}
