/*
 * Draws the anchor of an exposed dropdown menu: a single-line field showing text, with the state
 * of the menu arrow taken from checkState.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.TextFieldForExposed(
    text: String,
    checkState: Boolean,
) {
    // The field is disabled and read-only with an empty change handler, so only a new text from
    // the caller changes it; the disabled colors are set to black on white so it does not look
    // greyed out.
    TextField(
        value = text,
        onValueChange = {},
        modifier = Modifier
            .menuAnchor()
            .fillMaxWidth(),
        enabled = false,
        readOnly = true,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = checkState) },
        singleLine = true,
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            disabledTextColor = Color.Black,
            disabledContainerColor = Color.White,
            disabledIndicatorColor = Color.Black,
            disabledTrailingIconColor = Color.Black
        )
    )
}
