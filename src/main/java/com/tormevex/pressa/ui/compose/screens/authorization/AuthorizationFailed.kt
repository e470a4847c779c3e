/*
 * Shows an error message with an accent-coloured close button beneath it; pressing the button only
 * forwards to onCloseClick. A separate RowScope helper renders the localized close label in h5
 * style, for use as row content.
 */
package com.tormevex.pressa.ui.compose.screens.authorization

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.close
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape
import androidx.compose.foundation.layout.RowScope

@Composable
fun AuthorizationFailed(error: String, onCloseClick: () -> Unit) {
    // Items are centered with 16dp gaps. The button adds its own 32dp horizontal padding on top of
    // the column's 32dp, so its edges sit 64dp from each side of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error string is shown as given, with lines centered.
        Text(text = error, textAlign = TextAlign.Center)
        Button(
            onClick = { onCloseClick() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .height(45.dp),
            shape = AppTheme.buttonShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.accent,
                contentColor = Color.White
            )
        ) {
            Text(text = close(Vocabulary.localization))
        }
    }
}

/**
 * Can only be called in a Row-scoped lambda such as a Button's content; it shows the same label as
 * the button above but in h5 style.
 */
@Composable
fun RowScope.closeButtonContent(){
    Text(text = close(Vocabulary.localization), style = AppTheme.typography.h5)
}
