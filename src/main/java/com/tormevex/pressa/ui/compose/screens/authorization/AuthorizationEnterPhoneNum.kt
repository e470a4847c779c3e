/*
 * Lays out the sign-in phone card at the bottom of a full-screen themed background. The typed
 * number lives in rememberSaveable state, seeded from model.savedPhoneNumber, so it survives
 * recomposition and configuration changes. Every keystroke writes the new value back through the
 * field's onValueChange. The keyboard send action and the button both call one proceed lambda,
 * which passes the current number to model.onProceedClick. The close icon and the terms text only
 * invoke the caller's callbacks, and error goes straight to the field for display.
 */
package com.tormevex.pressa.ui.compose.screens.authorization

import com.tormevex.pressa.viewModels.AuthorizationViewModel
import androidx.compose.runtime.Composable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.auth_receive_code
import com.tormevex.pressa.common.locale.phone
import com.tormevex.pressa.common.locale.terms_title
import com.tormevex.pressa.ui.compose.components.CustomPhoneNumberTextField
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape

/**
 * The first sign-in step: the phone number, for which the server sends a code. The close icon
 * skips signing in; error is the server's message about the last number sent.
 */
@Composable
fun AuthorizationEnterPhoneNum(
    model: AuthorizationViewModel,
    onSkipClick: () -> Unit,
    onTermsOfUserAgreementClick: () -> Unit,
    error: String = "",
) {
    // Read once per composition and passed to every string helper here (phone, auth_receive_code,
    // terms_title), so all labels share one localization.
    val localization = Vocabulary.localization
    // The initializer runs only when there is no saved value, so later changes to
    // model.savedPhoneNumber do not overwrite what the user has typed.
    var phoneNumber by rememberSaveable { mutableStateOf(model.savedPhoneNumber) }
    // The lambda reads phoneNumber when it is invoked, so both submit paths send the number as
    // currently typed: typing a digit and then pressing send includes that digit.
    val proceed = { model.onProceedClick(phoneNumber = phoneNumber) }
    // BottomCenter pins the card to the bottom edge, and the card's 15dp horizontal padding keeps
    // it off the side edges.
    Box(
        modifier = Modifier.fillMaxSize().background(AppTheme.colors.backGroundColor),
        contentAlignment = Alignment.BottomCenter
    ) {
        Card(
            Modifier.fillMaxWidth().padding(15.dp, 5.dp),
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            Column(
                modifier = Modifier.padding(30.dp, 26.dp, 30.dp, 30.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // weight(1f) lets the title take all the width left after the fixed 20dp icon,
                // which pushes the icon to the right end.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("Авторизация", modifier = Modifier.weight(1f), style = AppTheme.typography.h2Bold)
                    // Tapping this icon only calls onSkipClick; the model is not touched.
                    Image(
                        painterResource(R.drawable.ic_delete_favor_but),
                        "",
                        modifier = Modifier.size(20.dp).clickable { onSkipClick() }
                    )
                }
                // The field is controlled: defText shows the state value, onValueChange writes
                // edits back, and error is shown as its error text.
                CustomPhoneNumberTextField(
                    label = phone(localization),
                    defText = phoneNumber,
                    errorText = error,
                    onValueChange = { phoneNumber = it },
                    onSend = proceed
                )
                // A full-width 45dp button in the accent colour that runs the same proceed lambda
                // as the keyboard send action.
                Button(
                    onClick = proceed,
                    modifier = Modifier.fillMaxWidth().height(45.dp),
                    shape = AppTheme.buttonShape,
                    colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.accent, contentColor = Color.White)
                ) {
                    Text(auth_receive_code(localization))
                }
                // Only this text is clickable, and it opens the agreement through the caller's
                // callback.
                Text(
                    terms_title(localization),
                    modifier = Modifier.clickable { onTermsOfUserAgreementClick() },
                    style = AppTheme.typography.subHeading3
                )
            }
        }
    }
}
