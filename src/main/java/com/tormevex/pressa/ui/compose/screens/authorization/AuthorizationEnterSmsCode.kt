/*
 * Renders the login form in which the user types a phone number and a password and submits both to
 * AuthorizationViewModel.onProceedClick. Both field values start from the view model's saved
 * values and then live in saveable local state until submit. The window width class picks the
 * layout: a compact width stacks everything in one card column, and any wider width arranges the
 * same pieces in a two-column lazy grid. Keyboard visibility hides or shows hint texts and also
 * resets the red error line. Small scope-extension composables at the end draw fixed-height hint
 * boxes for lazy items and a login label for button rows.
 */
package com.tormevex.pressa.ui.compose.screens.authorization

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.AuthStates
import com.tormevex.pressa.ui.compose.components.CustomPhoneNumberTextField
import com.tormevex.pressa.ui.compose.components.CustomSmsTextField
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape
import com.tormevex.pressa.viewModels.AuthorizationViewModel
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun AuthorizationEnterSmsCode(
    viewModel: AuthorizationViewModel,
    onPolicyClick: () -> Unit,
    phoneNumber: String = ""
) {
    // Seeded from viewModel.savedPhoneNumber only on first composition, so later changes in the
    // view model do not reach this field; rememberSaveable keeps the typed value across activity
    // recreation.
    var currentPhoneNumber by rememberSaveable { mutableStateOf(viewModel.savedPhoneNumber) }
    // Same pattern as the phone number, seeded from viewModel.savedSmsCode; this is the value sent
    // as the password.
    var currentSmsCode by rememberSaveable { mutableStateOf(viewModel.savedSmsCode) }
    // Used both to clear focus on a background tap and to move from the phone field to the
    // password field.
    val focus = LocalFocusManager.current
    // Delegated state, so every keyboard show or hide recomposes the screen and, as a remember key
    // below, rebuilds errorText.
    val isKeyBoardVisible by Helpers.keyboardAsState()
    // The incoming message is only shown while the keyboard is hidden
    var errorText by remember(phoneNumber, isKeyBoardVisible) {
        // Worked case: with phoneNumber "X" and the keyboard hidden, errorText is "X"; opening the
        // keyboard changes the key and yields ""; closing it yields "X" again, even if typing had
        // cleared it, unless phoneNumber itself changed.
        mutableStateOf(if (!isKeyBoardVisible) phoneNumber else "")
    }
    // Only WindowWidthSizeClass.COMPACT selects the stacked card; medium and expanded widths both
    // fall to the grid branch.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass

    Box {
        // The Unit key installs the tap detector once for the composable's lifetime; a tap on the
        // background clears focus from whichever text field holds it.
        Column(
            Modifier
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        focus.clearFocus()
                    })
                }
                .background(color = AppTheme.colors.backGroundColor, shape = RectangleShape)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT) {
                // animateContentSize sits before padding, so the card height animates smoothly as
                // the keyboard-dependent hint texts are added or removed.
                Card(
                    Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .padding(15.dp, 5.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(30.dp, 26.dp, 30.dp, 30.dp),
                        verticalArrangement = Arrangement.spacedBy(15.dp)
                    ) {
                        Text(
                            "Авторизация",
                            style = AppTheme.typography.h2Bold
                        )
                        // The same errorText is also passed to both text fields, so one message
                        // marks the phone and password fields together.
                        if (errorText.length > 0) {
                            Text(
                                errorText,
                                color = Color.Red,
                                style = AppTheme.typography.subHeading3
                            )
                        }
                        // Dropping the hints while the keyboard is visible shrinks the card so the
                        // fields and the button have more room above the keyboard.
                        if (!isKeyBoardVisible) {
                            Text(
                                "Для входа или регистрации в Новостном Киоске используйте номер Вашего мобильного телефона и пароль от Интернет-помощника:",
                                style = AppTheme.typography.subHeading3
                            )
                        }
                        // Any edit clears errorText, so the red message disappears on the first
                        // keystroke in either field; the keyboard send action moves focus down to
                        // the password field.
                        CustomPhoneNumberTextField(
                            label = "Номер",
                            defText = currentPhoneNumber,
                            errorText = errorText,
                            enabled = true,
                            onValueChange = {
                                currentPhoneNumber = it
                                errorText = ""
                            },
                            onSend = { focus.moveFocus(FocusDirection.Down) }
                        )
                        // Sending from the password field submits directly, calling onProceedClick
                        // with the SMS code first and the phone number second, the same order the
                        // button uses.
                        CustomSmsTextField(
                            label = "Пароль",
                            defText = currentSmsCode,
                            errorText = errorText,
                            onValueChange = {
                                currentSmsCode = it
                                errorText = ""
                            },
                            isPassword = true,
                            enabled = true,
                            onSend = { viewModel.onProceedClick(currentSmsCode, currentPhoneNumber) }
                        )
                        if (!isKeyBoardVisible) {
                            Text(
                                "Чтобы установить или напомнить пароль от Интернет-помощника, наберите *000*00# на своем мобильном телефоне",
                                style = AppTheme.typography.subHeading3
                            )
                        }
                        // Submits the current local values; nothing is validated here before the
                        // view model receives them.
                        Button(
                            onClick = { viewModel.onProceedClick(currentSmsCode, currentPhoneNumber) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(45.dp),
                            shape = AppTheme.buttonShape,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppTheme.colors.accent,
                                contentColor = Color.White
                            )
                        ) {
                            Text("Войти")
                        }
                    }
                }
            } else {
                // Fills the whole screen instead of wrapping its content, with 15dp padding on
                // every side.
                Card(
                    Modifier
                        .fillMaxSize()
                        .animateContentSize()
                        .padding(15.dp, 15.dp),
                    shape = RoundedCornerShape(4.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                    // Two fixed columns: span-2 items take a full row, and span-1 items fill left
                    // then right, pairing the sign-in hint with the phone field, the recovery hint
                    // with the password field, and the policy link with the login button.
                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier.padding(30.dp, 12.dp, 30.dp, 12.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        item(span = { GridItemSpan(2) }) {
                            // Unlike the compact card, the header row fades in and out with the
                            // keyboard instead of being removed outright.
                            AnimatedVisibility(visible = !isKeyBoardVisible) {
                                Row(
                                    horizontalArrangement = Arrangement.SpaceEvenly,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        "Авторизация",
                                        style = AppTheme.typography.h2Bold
                                    )
                                    Image(
                                        painterResource(R.drawable.ic_delete_favor_but),
                                        "",
                                        modifier = Modifier
                                            .size(20.dp)
                                            .clickable {
                                                // The close icon does not submit; it reports
                                                // AuthStates.Failed with an empty message to the
                                                // view model.
                                                viewModel.changeAuthStatus(AuthStates.Failed(""))
                                            }
                                    )
                                }
                            }
                        }
                        item(span = { GridItemSpan(2) }) {
                            // The item is emitted even when the text is empty, so the grid keeps
                            // the same item sequence whether or not an error is shown.
                            if (errorText.length > 0) {
                                Text(
                                    errorText,
                                    color = Color.Red,
                                    style = AppTheme.typography.subHeading3
                                )
                            }
                        }
                        // In this layout the hint texts stay visible while the keyboard is open;
                        // only the header and the policy link react to it.
                        item(span = { GridItemSpan(1) }) {
                            Text(
                                "Для входа или регистрации в Новостном Киоске используйте номер Вашего мобильного телефона и пароль от Интернет-помощника:",
                                style = AppTheme.typography.subHeading3
                            )
                        }
                        item(span = { GridItemSpan(1) }) {
                            CustomPhoneNumberTextField(
                                label = "Номер",
                                defText = currentPhoneNumber,
                                errorText = errorText,
                                enabled = true,
                                onValueChange = {
                                    currentPhoneNumber = it
                                    errorText = ""
                                },
                                onSend = { focus.moveFocus(FocusDirection.Down) }
                            )
                        }
                        item(span = { GridItemSpan(1) }) {
                            Text(
                                "Чтобы установить или напомнить пароль от Интернет-помощника, наберите *000*00# на своем мобильном телефоне",
                                style = AppTheme.typography.subHeading3
                            )
                        }
                        item(span = { GridItemSpan(1) }) {
                            CustomSmsTextField(
                                label = "Пароль",
                                defText = currentSmsCode,
                                errorText = errorText,
                                onValueChange = {
                                    currentSmsCode = it
                                    errorText = ""
                                },
                                isPassword = true,
                                enabled = true,
                                onSend = { viewModel.onProceedClick(currentSmsCode, currentPhoneNumber) }
                            )
                        }
                        item(span = { GridItemSpan(1) }) {
                            // The cell itself is always emitted, so the login button stays in the
                            // right-hand column even when the policy link is hidden.
                            if (!isKeyBoardVisible) {
                                Box(
                                    Modifier
                                        .height(45.dp)
                                        .fillMaxWidth(),
                                    contentAlignment = Alignment.CenterStart
                                ) {
                                    // Navigation is left to the caller through onPolicyClick; the
                                    // policy link appears only in this wide layout.
                                    Text(
                                        "Пользовательское соглашение",
                                        modifier = Modifier.clickable { onPolicyClick() }
                                    )
                                }
                            }
                        }
                        item(span = { GridItemSpan(1) }) {
                            Button(
                                onClick = { viewModel.onProceedClick(currentSmsCode, currentPhoneNumber) },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(45.dp),
                                shape = AppTheme.buttonShape,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = AppTheme.colors.accent,
                                    contentColor = Color.White
                                )
                            ) {
                                Text("Войти")
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A LazyItemScope extension, so it can only be called inside a lazy list or grid item; the fixed
 * 72dp height keeps the row height steady whatever the text wrapping.
 */
@Composable
fun LazyItemScope.enterOrRegisterHintItemContent(){
    Box(modifier = Modifier
        .height(72.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ){
        Text(text = "Для входа или регистрации в Новостная Лента используйте номер Вашего мобильного телефона и пароль от Интернет-помощника:", style = AppTheme.typography.subHeading3)
    }
}//enterOrRegisterHint

/**
 * The RowScope receiver lets this be called directly inside a Material Button content lambda,
 * which runs in a RowScope.
 */
@Composable
fun RowScope.loginButtonContent(){
    Text(text = "Войти", style = AppTheme.typography.h3)
}//loginButtonContent

/**
 * Same content as loginButtonContent, also limited to a RowScope caller such as a Button body.
 */
@Composable
fun RowScope.loginButtonLabelContent(){
    Text(text = "Войти", style = AppTheme.typography.h3)
}//loginButton

/**
 * Built like enterOrRegisterHintItemContent: a 72dp box, start-aligned text, callable only from a
 * LazyItemScope.
 */
@Composable
fun LazyItemScope.passwordRecoveryHintItemContent(){
    Box(modifier = Modifier
        .height(72.dp)
        .fillMaxWidth(),
        contentAlignment = Alignment.CenterStart
    ){
        Text(text = "Чтобы установить или напомнить пароль от Интернет-помощника, наберите *111*17# на своем мобильном телефоне", style = AppTheme.typography.subHeading3)
    }
}//passwordRecoveryHintItemContent
