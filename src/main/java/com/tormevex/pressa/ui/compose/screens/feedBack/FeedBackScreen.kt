/*
 * Renders a feedback form with name, e-mail, phone and message fields and sends it through
 * FeedBackViewModel.postFeedBack once all four are filled. The typed texts live in saveable states
 * that the composable updates through small private setters and reads through checkFields, which
 * decides both the button colours and whether a submit goes ahead. The model's feedBackViewState
 * flow drives the outcome. Success raises a flag that a LaunchedEffect turns into a toast and a
 * back navigation, while Error either sets the e-mail error text or shows the exception as a
 * toast. Each field's send action moves focus down, and the message field's send action submits.
 */
package com.tormevex.pressa.ui.compose.screens.feedBack

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.data.local.states.FeedBackStateError
import com.tormevex.pressa.data.local.states.FeedBackViewState
import com.tormevex.pressa.ui.activities.TermsActivity
import com.tormevex.pressa.ui.activities.showToast
import com.tormevex.pressa.ui.compose.components.CustomOutlinedTextField
import com.tormevex.pressa.ui.compose.components.CustomPhoneNumberTextField
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.FeedBackViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun FeedBackScreen(
    model: FeedBackViewModel = koinViewModel()
) {
    val focusManager = LocalFocusManager.current
    val context: Context = LocalContext.current
    val navController = AppTheme.navController
    // rememberSaveable keeps the typed text across configuration changes, but the error states
    // below use plain remember, so they start empty again when the screen is recreated.
    val nameState = rememberSaveable { createNameState() }
    val phoneState = rememberSaveable { createEmptyTextState() }
    val messageState = rememberSaveable { createMessageState() }
    val emailState = rememberSaveable { createStringState() }
    val nameError = remember { mutableStateOf("") }
    val phoneError = remember { mutableStateOf("") }
    val messageError = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf("") }
    val goBack = remember { mutableStateOf(false) }
    // Keyed on goBack.value, this effect restarts only when the flag changes. The toast and
    // popBackStack therefore run once, when the flag goes from false to true, not on every
    // recomposition.
    LaunchedEffect(goBack.value) {
        if (goBack.value) {
            context.showToast("Обращение отправлено")
            navController.popBackStack()
        }
    }
    // collectAsState recomposes on each new view state, and the when below runs on every
    // recomposition, not only when the state changes.
    val viewState = model.feedBackViewState.collectAsState()
    when (val feedBackViewState = viewState.value) {
        is FeedBackViewState.Success -> {
            // Writing the flag during composition restarts the effect above with true, which shows
            // the toast and pops the back stack.
            goBack.value = true
        }

        is FeedBackViewState.Error -> {
            when (val errors = feedBackViewState.errors) {
                is FeedBackStateError.EmailError -> {
                    // Of the four error texts, the e-mail one is the only one written in this
                    // file.
                    emailError.value = "Некорректный e-mail"
                }

                is FeedBackStateError.OtherErrors -> {
                    // Keyed on the Error instance, the toast shows once for each distinct error
                    // state, not on every recomposition while the same error stays current.
                    LaunchedEffect(feedBackViewState) {
                        context.showToast(errors.exception)
                    }
                }
            }
        }

        else -> {}
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The tap detector clears focus from the fields when empty space in the column is tapped.
        // Because pointerInput is keyed on Unit, the detector is installed once and not restarted
        // on recomposition.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxSize()

                .padding(horizontal = 30.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        focusManager.clearFocus()
                    })
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "Все поля обязательны для заполнения",
                style = AppTheme.typography.subHeading3
            )
            // Only the name field passes a maxLength, 50 here.
            CustomOutlinedTextField(
                labelText = "Имя",
                defText = nameState.value,
                onValueChange = { value -> setNameValue(nameState, value) },
                errorText = nameError.value,
                maxLength = 50,
                onSend = { moveFocusToNextField(focusManager) }
            )
            // The e-mail keyboard uses the Send action, and its onSend moves focus down to the
            // phone field.
            CustomOutlinedTextField(
                labelText = "E-mail",
                defText = emailState.value,
                onValueChange = { value -> setEmailValue(emailState, value) },
                errorText = emailError.value,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
                onSend = { moveFocusToNextPhone(focusManager) }
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = "Ответ будет выслан на указанный e-mail",
                style = AppTheme.typography.subHeading3
            )
            // phoneState holds the number as typed in this field, and "375" is prepended only at
            // submit time.
            CustomPhoneNumberTextField(
                label = "Телефон",
                defText = phoneState.value,
                errorText = phoneError.value,
                onValueChange = { value -> setPhoneValue(phoneState, value) },
                onSend = { moveFocusToNext(focusManager) },
            )
            // The message field's send action submits directly instead of moving focus, and it
            // goes through the same fill check as the button.
            CustomOutlinedTextField(
                labelText = "Сообщение",
                defText = messageState.value,
                onValueChange = { value -> setMessageValue(messageState, value) },
                errorText = messageError.value,
                onSend = {
                    submitFeedBack(
                        model,
                        nameState,
                        phoneState,
                        messageState,
                        emailState
                    )
                }
            )
            // The colours are recomputed on each recomposition: accent with white text when all
            // four fields are filled, white with silver text otherwise. The button is never
            // disabled, so a click with an empty field reaches the submit function, whose recheck
            // turns it into a no-op.
            val colors = if (checkFields(nameState, phoneState, messageState, emailState)) {
                ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.accent,
                    contentColor = Color.White
                )
            } else {
                ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = AppTheme.colors.silver
                )
            }
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Button(
                    onClick = {
                        submitFeedBackRetry(
                            model,
                            nameState,
                            phoneState,
                            messageState,
                            emailState
                        )
                    },
                    shape = AppTheme.shapes.button,
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    colors = colors,
                ) {
                    Text(text = "Отправить")
                }
            }
            // Only the trailing word gets the accent colour, yet the whole Text below is
            // clickable.
            val text = buildAnnotatedString {
                append("С подробной инструкцией по использованию сервиса можно ознакомиться")
                withStyle(style = SpanStyle(color = AppTheme.colors.accent)) {
                    append(" здесь")
                }
            }
            Text(
                modifier = Modifier.padding(vertical = 16.dp)
                    .clickable { openTermsActivity(context) },
                text = text,
                style = AppTheme.typography.subHeading3
            )
        }
    }

}

/**
 * Returns true only when all four values are non-empty. For example, name "A", e-mail "a@b", phone
 * "" and message "x" give false. Whitespace counts as filled, so " " passes.
 */
private fun checkFields(
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    messageState: MutableState<String>,
    emailState: MutableState<String>
): Boolean {
    return nameState.value.isNotEmpty() && phoneState.value.isNotEmpty() && messageState.value.isNotEmpty() && emailState.value.isNotEmpty()
}

/**
 * Starts TermsActivity with the intent built by its getActivityIntent, using the composable's
 * context.
 */
private fun openTermsActivity(context: Context) {
    context.startActivity(TermsActivity.getActivityIntent(context))
}

/**
 * Each setter stores the raw value with no trimming or filtering, and the field components apply
 * any length limit.
 */
private fun setMessageValue(messageState: MutableState<String>, value: String) {
    messageState.value = value
}

/**
 * Each factory returns a new MutableState holding an empty string, which rememberSaveable can save
 * because String is saveable.
 */
private fun createStringState() = mutableStateOf("")

private fun createEmptyTextState() = mutableStateOf("")

private fun createNameState() = mutableStateOf("")

private fun createMessageState() = mutableStateOf("")

private fun setPhoneValue(phoneState: MutableState<String>, value: String) {
    phoneState.value = value
}

/**
 * Called from the message field's send action. It does nothing unless checkFields passes, then
 * sends name, prefixed phone, e-mail and message in that order, so e-mail comes before message,
 * unlike this function's parameters. For example, a phone value of "291234567" is sent as
 * "375291234567".
 */
private fun submitFeedBack(
    model: FeedBackViewModel,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    messageState: MutableState<String>,
    emailState: MutableState<String>
) {
    if (checkFields(nameState, phoneState, messageState, emailState)) {
        model.postFeedBack(
            nameState.value,
            "375" + phoneState.value,
            emailState.value,
            messageState.value
        )
    }
}

/**
 * Used by the phone field, it moves focus down to the message field.
 */
private fun moveFocusToNext(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Down)
}

private fun setNameValue(nameState: MutableState<String>, value: String) {
    nameState.value = value
}

/**
 * Used by the button's onClick, it runs the same check and the same postFeedBack call as
 * submitFeedBack.
 */
private fun submitFeedBackRetry(
    model: FeedBackViewModel,
    nameState: MutableState<String>,
    phoneState: MutableState<String>,
    messageState: MutableState<String>,
    emailState: MutableState<String>
) {
    if (checkFields(nameState, phoneState, messageState, emailState)) {
        model.postFeedBack(
            nameState.value,
            "375" + phoneState.value,
            emailState.value,
            messageState.value
        )
    }
}

private fun setEmailValue(emailState: MutableState<String>, value: String) {
    emailState.value = value
}

/**
 * Used by the name field's send action to move focus down to the e-mail field.
 */
private fun moveFocusToNextField(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Down)
}

/**
 * Used by the e-mail field's send action to move focus down to the phone field.
 */
private fun moveFocusToNextPhone(focusManager: FocusManager) {
    focusManager.moveFocus(FocusDirection.Down)
}
