/*
 * Shows the subscription offer step of authorization as a card at the bottom of the screen. The
 * card holds a title, a description joined with the given price, and two buttons. The first button
 * calls the view model's onProceedClick. The second passes Registered to changeAuthStatus, and
 * AuthorizationScreen turns that state into its success callback. Two RowScope helpers supply
 * localized label text for access buttons.
 */
package com.tormevex.pressa.ui.compose.screens.authorization

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.continue_
import com.tormevex.pressa.common.locale.continue_without_paying
import com.tormevex.pressa.common.locale.error403409423Title
import com.tormevex.pressa.common.locale.getAccessDescription
import com.tormevex.pressa.common.locale.profile_subscription_price
import com.tormevex.pressa.common.locale.profile_subscription_price_currency_mts
import com.tormevex.pressa.data.local.states.AuthStates
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.AuthorizationViewModel
import androidx.compose.foundation.layout.RowScope
import com.tormevex.pressa.common.locale.accessDecline
import com.tormevex.pressa.common.locale.getAccess

@Composable
fun AuthorizationSubscribe(
    viewModel: AuthorizationViewModel,
    price: String
) {
    // The full-screen Box paints the theme background and gives the card a parent to align to
    // BottomCenter.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.backGroundColor)
    ) {
        // Subscription offer card pinned to the bottom of the screen
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
        ) {
            // Children are 15dp apart from spacedBy, and the description adds its own 15dp
            // vertical padding on top of that.
            Column(
                modifier = Modifier.padding(25.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = error403409423Title(Vocabulary.localization),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.h1Bold
                )
                // Joins the description, a newline, the price label, the price and the currency
                // label, with single spaces between the last three. For price "199" the second
                // line reads price label, 199, currency label. An empty price leaves two spaces
                // side by side.
                Text(
                    text = getAccessDescription(Vocabulary.localization) + "\n" +
                        profile_subscription_price(Vocabulary.localization) + " " + price + " " +
                        profile_subscription_price_currency_mts(Vocabulary.localization),
                    modifier = Modifier.padding(vertical = 15.dp),
                    textAlign = TextAlign.Center
                )
                // remember keyed on viewModel keeps one lambda instance across recompositions and
                // builds a new one only when a different view model is passed.
                val onRegisterClick = remember(viewModel) {
                    { viewModel.onProceedClick() }
                }

                Button(
                    onClick = onRegisterClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, top = 10.dp, end = 30.dp)
                        .height(45.dp),
                    shape = AppTheme.shapes.button,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colors.accent,
                        contentColor = Color.White
                    ),
                    content = { Text(text = continue_(Vocabulary.localization)) }
                )
                // Goes to Registered through changeAuthStatus instead of onProceedClick. When
                // authStatus reports that state, AuthorizationScreen's LaunchedEffect runs
                // onSuccessRegister.
                val onProceedClick = remember(viewModel) {
                    { viewModel.changeAuthStatus(AuthStates.Registered) }
                }

                // A transparent container with accent-colored text makes this second action look
                // like a text link, and it is 5dp shorter than the first button.
                Button(
                    onClick = onProceedClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 30.dp, end = 30.dp)
                        .height(40.dp),
                    shape = AppTheme.shapes.button,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        contentColor = AppTheme.colors.accent
                    ),
                    content = { Text(text = continue_without_paying(Vocabulary.localization)) }
                )
            }
        }
    }
}

/**
 * Button content lambdas run in RowScope, so this extension can be called directly inside a
 * Button. It shows the localized get-access label in the h3 style.
 */
@Composable
fun RowScope.getAccessButtonContent(){
    Text(text = getAccess(Vocabulary.localization), style = AppTheme.typography.h3)
}

/**
 * Counterpart of getAccessButtonContent for the decline action, drawn in the subHeading1 style.
 */
@Composable
fun RowScope.accessDeclineButtonContent(){
    Text(text = accessDecline(Vocabulary.localization), style = AppTheme.typography.subHeading1)
}
