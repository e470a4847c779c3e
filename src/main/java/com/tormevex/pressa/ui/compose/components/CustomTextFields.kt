/*
 * Two composables that draw a label above a single-line text input and, when an error message is
 * given, an error icon inside the input and the message below it. Both are controlled: the caller
 * holds the text, passes it in as defText and receives edits through onValueChange, so any edit
 * that is not forwarded leaves the shown text as it was. CustomOutlinedTextField wraps Material 3
 * OutlinedTextField and calls onSend on the keyboard's send action. CustomUnderlineTextField
 * builds its field from BasicTextField with a Material decoration and has no keyboard action
 * callback.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.tormevex.pressa.R
import com.tormevex.pressa.ui.theme.AppTheme

import com.tormevex.pressa.ui.theme.textFieldShape

/**
 * Emits the label, the field and the optional error text as siblings with no wrapping layout, so
 * the caller's container decides how they are arranged; inside a Column they stack top to bottom.
 */
@Composable
fun CustomOutlinedTextField(
    labelText: String,
    textColor: Color = AppTheme.colors.mediumGrayMts,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 0.dp,
    defText: String,
    textStyle: TextStyle = AppTheme.typography.h5,
    errorText: String = "",
    borderColor: Color = AppTheme.colors.mediumGrayMts,
    focusedBorderColor: Color = AppTheme.colors.lightGray,
    labelColor: Color = Color.White,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Send),
    width: Dp = 55.dp,
    enabled: Boolean = true,
    maxLength: Int = 512,
    onSend: () -> Unit,
) {

    Text(
        modifier = Modifier
            .padding(top = topPadding, bottom = bottomPadding),
        text = labelText,
        color = textColor
    )

    // The width parameter is applied here as the field's height, while the horizontal size always
    // fills the parent; with the default this gives a 55 dp tall field.
    val modifier =
        Modifier
            .fillMaxWidth()
            .height(width)

    // The length check runs on the whole new text, so an edit that would overshoot is dropped
    // rather than cut down: with maxLength 512 and 510 characters shown, pasting five more keeps
    // the old 510. An empty errorText means no error, and any non-empty string turns on isError,
    // the trailing icon and the message below. labelColor fills the container in the focused,
    // unfocused and disabled states, while the error state always uses white.
    OutlinedTextField(
        modifier = modifier,
        value = defText,
        // Edits longer than maxLength are ignored
        onValueChange = { text ->
            if (text.length <= maxLength) onValueChange(text)
        },
        enabled = enabled,
        singleLine = true,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(onSend = { onSend() }),
        trailingIcon = {
            if (errorText.isNotEmpty()) {
                Image(painter = painterResource(R.drawable.ic_textfield_error), contentDescription = null)
            }
        },
        isError = errorText.isNotEmpty(),
        shape = AppTheme.textFieldShape(),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = labelColor,
            unfocusedContainerColor = labelColor,
            disabledContainerColor = labelColor,
            errorContainerColor = Color.White,
            focusedIndicatorColor = focusedBorderColor,
            unfocusedIndicatorColor = borderColor,
            errorTrailingIconColor = Color.Black,
        )
    )

    // The message is drawn only when it is non-empty, so nothing takes up space below the field
    // when there is no error.
    if (errorText.isNotEmpty()) {
        Text(
            modifier = Modifier
                .padding(top = 5.dp),
            text = errorText,
            color = AppTheme.colors.errorColor,
            style = AppTheme.typography.subHeading3
        )
    }
}

/**
 * Uses the same label, length limit and error handling as the outlined version, but assembles the
 * field from BasicTextField so the decoration can set its own content padding. It takes no onSend,
 * and its default keyboard options set no IME action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomUnderlineTextField(
    labelText: String,
    textColor: Color = AppTheme.colors.mediumGrayMts,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 0.dp,
    defText: String,
    textStyle: TextStyle = AppTheme.typography.h5,
    errorText: String = "",
    borderColor: Color = AppTheme.colors.mediumGrayMts,
    focusedBorderColor: Color = AppTheme.colors.lightGray,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
    enabled: Boolean = true,
    maxLength: Int = 512,
) {

    Text(
        modifier = Modifier
            .padding(top = topPadding, bottom = bottomPadding),
        text = labelText,
        color = textColor
    )

    // A single remembered source is shared by the BasicTextField and its DecorationBox, so the
    // focus state the field reports is the one the decoration uses to choose the focused or
    // unfocused indicator colour; remember keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    val modifier = Modifier.fillMaxWidth()

    // The decorationBox draws the white container, indicator line and error icon around
    // innerTextField, and zero contentPadding lets the typed text start at the same left edge as
    // the label above.
    BasicTextField(
        modifier = modifier,
        value = defText,
        // Edits longer than maxLength are ignored
        onValueChange = { text ->
            if (text.length <= maxLength) onValueChange(text)
        },
        enabled = enabled,
        singleLine = true,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = defText,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = errorText.isNotEmpty(),
                trailingIcon = {
                    if (errorText.isNotEmpty()) {
                        Image(painter = painterResource(R.drawable.ic_textfield_error), contentDescription = null)
                    }
                },
                colors = TextFieldDefaults.colors(
                    focusedContainerColor = Color.White,
                    unfocusedContainerColor = Color.White,
                    disabledContainerColor = Color.White,
                    errorContainerColor = Color.White,
                    cursorColor = AppTheme.colors.text,
                    focusedIndicatorColor = focusedBorderColor,
                    unfocusedIndicatorColor = borderColor,
                    errorTrailingIconColor = AppTheme.colors.text,
                ),
                contentPadding = PaddingValues(0.dp),
            )
        }
    )

    // As in the outlined field, the error message appears under the field only for a non-empty
    // errorText.
    if (errorText.isNotEmpty()) {
        Text(
            modifier = Modifier
                .padding(top = 5.dp),
            text = errorText,
            color = AppTheme.colors.errorColor,
            style = AppTheme.typography.subHeading3
        )
    }
}
