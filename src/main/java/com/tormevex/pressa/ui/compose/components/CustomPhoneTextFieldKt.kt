/*
 * Four Compose input fields for a phone number and an SMS code, each drawn as a caption above a
 * controlled text field with an optional error message below. The caller owns the text: it passes
 * it in as defText and gets edits back through onValueChange, and a change that fails the length
 * check is simply not reported, so the field keeps its old text. The phone fields keep only
 * digits, show a fixed +7 prefix and hand display formatting to PhoneNumberVisualTransformation.
 * The SMS fields can mask their text and toggle that mask with an icon. In all four, the
 * keyboard's Send action calls onSend.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Outlined phone field whose colours and spacing the caller can set; onValueChange only ever
 * receives digit strings, and the +7 prefix is never part of them.
 */
@Composable
fun CustomPhoneNumberTextField(
    label: String,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 0.dp,
    hint: String = "",
    defText: String,
    errorText: String = "",
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = AppTheme.typography.default.copy(color = AppTheme.colors.mediumGrayMts),
    errorStyle: TextStyle = AppTheme.typography.subHeading1,
    errorColor: Color = AppTheme.colors.errorColor,
    backgroundColor: Color = Color.White,
    cornerRadius: Dp = 4.dp,
    focusedBorderColor: Color = AppTheme.colors.mediumGrayMts,
    onSend: () -> Unit
) {
    // The caption, field and optional error text are stacked vertically with no gap of their own;
    // topPadding and bottomPadding on the caption set the only spacing before the field.
    Column {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding, bottom = bottomPadding),
            textAlign = TextAlign.Start,
            style = textStyle
        )

        // The field is controlled, so it shows exactly defText on each recomposition and the
        // caller must store what onValueChange delivers for typing to appear.
        OutlinedTextField(
            value = defText,
            onValueChange = { s ->
                // Only digits are passed on, up to the operator's number length
                if (s.length < 14 - (if (BuilderHelpers.isMts()) 4 else 3)) {
                    // The length check runs on the raw text before filtering, with a limit of 14 -
                    // 4 = 10 when isMts() is true and 14 - 3 = 11 otherwise. A 10-character paste
                    // is therefore dropped whole in the first case, not trimmed, and a separator
                    // typed among the digits counts towards the limit.
                    onValueChange(s.filter { it.isDigit() })
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.text, fontSize = 18.sp),
            placeholder = {
                Text(
                    text = hint,
                    color = AppTheme.colors.silver
                )
            },
            trailingIcon = {
                if (errorText.isNotEmpty()) {
                    // An error icon fills the trailing slot whenever errorText is non-empty, even
                    // when the field is disabled.
                    Image(
                        painter = painterResource(R.drawable.ic_textfield_error),
                        contentDescription = null
                    )
                }
            },
            prefix = {
                Text(text = "+7")
            },
            isError = errorText.isNotEmpty(),
            visualTransformation = PhoneNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onSend() }),
            singleLine = true,
            shape = RoundedCornerShape(cornerRadius),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = backgroundColor,
                unfocusedContainerColor = backgroundColor,
                disabledContainerColor = backgroundColor,
                errorContainerColor = backgroundColor,
                cursorColor = AppTheme.colors.text,
                focusedIndicatorColor = focusedBorderColor,
                unfocusedIndicatorColor = AppTheme.colors.lightGray,
                disabledLabelColor = Color.White
            )
        )
        // The message is hidden while the field is disabled, but isError above still puts the
        // field itself in its error state.
        if (errorText.isNotEmpty() && enabled) {
            // The colour comes from the errorColor parameter, unlike the SMS fields, which always
            // use the theme's error colour.
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 5.dp),
                color = errorColor,
                style = errorStyle
            )
        }
    }
}

/**
 * Same input rules as CustomPhoneNumberTextField, but built on a filled TextField, so only the
 * bottom indicator line changes colour. It has a fixed 16 dp top gap and a white container, uses
 * the accent colour when focused and red on error, and has no parameters for background or focus
 * colour.
 */
@Composable
fun CustomPhoneNumberTextFieldUnderline(
    label: String,
    bottomPadding: Dp = 0.dp,
    hint: String = "",
    defText: String,
    errorText: String = "",
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle = AppTheme.typography.default.copy(color = AppTheme.colors.mediumGrayMts),
    errorStyle: TextStyle = AppTheme.typography.subHeading1,
    errorColor: Color = AppTheme.colors.errorColor,
    cornerRadius: Dp = 4.dp,
    onSend: () -> Unit
) {
    // Layout matches the outlined variant, with the top padding fixed at 16 dp.
    Column {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = bottomPadding),
            textAlign = TextAlign.Start,
            style = textStyle
        )

        // A filled TextField draws an indicator line under the text rather than an outline;
        // cornerRadius shapes the filled container.
        TextField(
            value = defText,
            onValueChange = { s ->
                // Only digits are passed on, up to the operator's number length
                if (s.length < 14 - (if (BuilderHelpers.isMts()) 4 else 3)) {
                    // The limit is the same as in the outlined phone field: raw input shorter than
                    // 10 characters when isMts() is true and shorter than 11 otherwise, then
                    // stripped to digits.
                    onValueChange(s.filter { it.isDigit() })
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.text, fontSize = 18.sp),
            placeholder = {
                Text(
                    text = hint,
                    color = AppTheme.colors.silver
                )
            },
            trailingIcon = {
                if (errorText.isNotEmpty()) {
                    // Shown for any non-empty errorText, whatever the enabled state.
                    Image(
                        painter = painterResource(R.drawable.ic_textfield_error),
                        contentDescription = null
                    )
                }
            },
            prefix = {
                Text(text = "+7")
            },
            isError = errorText.isNotEmpty(),
            visualTransformation = PhoneNumberVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onSend() }),
            singleLine = true,
            shape = RoundedCornerShape(cornerRadius),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                errorContainerColor = Color.White,
                cursorColor = AppTheme.colors.text,
                focusedIndicatorColor = AppTheme.colors.accent,
                unfocusedIndicatorColor = AppTheme.colors.lightGray,
                errorIndicatorColor = Color.Red,
                disabledLabelColor = Color.White
            )
        )

        // The message appears only for an enabled field with a non-empty errorText.
        if (errorText.isNotEmpty() && enabled) {
            // The small top padding separates the message from the indicator line.
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 5.dp),
                color = errorColor,
                style = errorStyle
            )
        }
    }
}

/**
 * Outlined field for a code, which can be masked when isPassword is true. Input is not stripped to
 * digits here, and the keyboard type comes from keyboardOptions, which defaults to a password
 * keyboard.
 */
@Composable
fun CustomSmsTextField(
    label: String,
    topPadding: Dp = 16.dp,
    bottomPadding: Dp = 0.dp,
    hint: String = "",
    defText: String,
    errorText: String = "",
    onValueChange: (String) -> Unit,
    isPassword: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = AppTheme.typography.default.copy(color = AppTheme.colors.mediumGrayMts),
    errorStyle: TextStyle = AppTheme.typography.subHeading1,
    cornerRadius: Dp = 4.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    backgroundColor: Color = Color.White,
    focusedBorderColor: Color = AppTheme.colors.mediumGrayMts,
    onSend: () -> Unit
) {
    // Kept with rememberSaveable, so the reveal state survives recreation such as rotation. The
    // initial value is read only on first composition, so a later change to isPassword does not
    // reset it. A non-password field starts visible and has no toggle, so it never becomes masked.
    var passwordVisible by rememberSaveable { mutableStateOf(!isPassword) }

    // Same caption, field and error stack as the phone fields.
    Column {
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding, bottom = bottomPadding),
            textAlign = TextAlign.Start,
            style = textStyle
        )

        // Controlled field: defText is shown as given, and edits take effect only once the caller
        // stores them.
        OutlinedTextField(
            value = defText,
            onValueChange = { s ->
                if (s.length <= 4 || BuilderHelpers.isMts()) {
                    // A change is passed on when the new text has at most 4 characters, or with no
                    // length limit when isMts() is true. For example, typing a fifth character is
                    // ignored unless isMts() is true.
                    onValueChange(s)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.text, fontSize = 18.sp),
            placeholder = {
                Text(
                    text = hint,
                    color = AppTheme.colors.silver
                )
            },
            trailingIcon = {
                if (isPassword && errorText.isEmpty()) {
                    // The icon shows the current state: the open-eye drawable while the text is
                    // readable, the crossed one while it is masked.
                    val icon = if (passwordVisible) R.drawable.ic_visibility else R.drawable.ic_visibility_off
                    // The accessibility text describes what a tap will do, so it is the opposite
                    // of the current state.
                    val description = if (passwordVisible) "Hide password" else "Show password"
                    // Tapping flips the saved state, and that picks between no transformation and
                    // PasswordVisualTransformation below.
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // Icon tints the drawable with the content colour, while the error marker
                        // below uses Image and keeps its own colours.
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = description
                        )
                    }
                }
                if (errorText.isNotEmpty()) {
                    // When errorText is non-empty the toggle is left out, so the error marker
                    // takes the trailing slot alone.
                    Image(
                        painter = painterResource(R.drawable.ic_textfield_error),
                        contentDescription = null
                    )
                }
            },
            isError = errorText.isNotEmpty(),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onSend = { onSend() }),
            singleLine = true,
            shape = RoundedCornerShape(cornerRadius),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = backgroundColor,
                unfocusedContainerColor = backgroundColor,
                disabledContainerColor = backgroundColor,
                errorContainerColor = backgroundColor,
                cursorColor = AppTheme.colors.text,
                focusedIndicatorColor = focusedBorderColor,
                unfocusedIndicatorColor = AppTheme.colors.lightGray,
                disabledLabelColor = Color.White
            )
        )
        // Hidden while disabled, like the phone fields.
        if (errorText.isNotEmpty() && enabled) {
            // The theme's error colour is used directly; this field has no errorColor parameter.
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 5.dp),
                color = AppTheme.colors.errorColor,
                style = errorStyle
            )
        }
    }
}

/**
 * Filled variant of CustomSmsTextField with the same input and masking rules. It has a fixed 16 dp
 * top gap, a white container, an accent indicator when focused and a red one on error.
 */
@Composable
fun CustomSmsTextFieldUnderlined(
    label: String,
    bottomPadding: Dp = 0.dp,
    hint: String = "",
    defText: String,
    errorText: String = "",
    onValueChange: (String) -> Unit,
    isPassword: Boolean = false,
    enabled: Boolean = true,
    textStyle: TextStyle = AppTheme.typography.default.copy(color = AppTheme.colors.mediumGrayMts),
    errorStyle: TextStyle = AppTheme.typography.subHeading1,
    cornerRadius: Dp = 4.dp,
    keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
    onSend: () -> Unit
) {
    // Saved across recreation and set once from isPassword, as in the outlined SMS field.
    var passwordVisible by rememberSaveable { mutableStateOf(!isPassword) }

    // Caption, field and optional error message stacked without extra spacing.
    Column {
        // The top padding is fixed at 16 dp because this variant takes no topPadding parameter.
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp, bottom = bottomPadding),
            textAlign = TextAlign.Start,
            style = textStyle
        )

        // Filled TextField, so focus and error show through the indicator line under the text.
        TextField(
            value = defText,
            onValueChange = { s ->
                if (s.length <= 4 || BuilderHelpers.isMts()) {
                    // Same rule as the outlined SMS field: at most 4 characters, or any length
                    // when isMts() is true.
                    onValueChange(s)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = TextStyle(color = AppTheme.colors.text, fontSize = 18.sp),
            placeholder = {
                Text(
                    text = hint,
                    color = AppTheme.colors.silver
                )
            },
            trailingIcon = {
                if (isPassword && errorText.isEmpty()) {
                    // Chooses the drawable from the saved reveal state.
                    val icon = if (passwordVisible) R.drawable.ic_visibility else R.drawable.ic_visibility_off
                    // Describes the action a tap performs, for screen readers.
                    val description = if (passwordVisible) "Hide password" else "Show password"
                    // Toggling changes the visualTransformation only; the text passed to the
                    // caller is never masked.
                    IconButton(onClick = { passwordVisible = !passwordVisible }) {
                        // Shown only for password fields without an error.
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = description
                        )
                    }
                }
                if (errorText.isNotEmpty()) {
                    // Replaces the toggle while errorText is non-empty.
                    Image(
                        painter = painterResource(R.drawable.ic_textfield_error),
                        contentDescription = null
                    )
                }
            },
            isError = errorText.isNotEmpty(),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onSend = { onSend() }),
            singleLine = true,
            shape = RoundedCornerShape(cornerRadius),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.White,
                unfocusedContainerColor = Color.White,
                disabledContainerColor = Color.White,
                errorContainerColor = Color.White,
                cursorColor = AppTheme.colors.text,
                focusedIndicatorColor = AppTheme.colors.accent,
                unfocusedIndicatorColor = AppTheme.colors.lightGray,
                errorIndicatorColor = Color.Red,
                disabledLabelColor = Color.White
            )
        )
        // The message needs both a non-empty errorText and an enabled field.
        if (errorText.isNotEmpty() && enabled) {
            // Uses the theme's error colour, with 5 dp above it.
            Text(
                text = errorText,
                modifier = Modifier.padding(top = 5.dp),
                color = AppTheme.colors.errorColor,
                style = errorStyle
            )
        }
    }
}
