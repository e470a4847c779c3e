/*
 * Draws the authorization flow from the view model's auth status. For each state it shows a step
 * screen, fires a one-shot navigation callback, or shows a loader. The registered and failed
 * states run their callbacks inside a LaunchedEffect keyed on the state. The input states pass the
 * same view model to the phone, SMS or subscription screen, which moves the flow to the next
 * state.
 */
package com.tormevex.pressa.ui.compose.screens.authorization

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.data.local.states.AuthStates
import com.tormevex.pressa.ui.activities.TermsActivity
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.viewModels.AuthorizationViewModel
import org.koin.compose.koinInject

@Composable
fun AuthorizationScreen(
    viewModel: AuthorizationViewModel,
    onSuccessRegister: () -> Unit,
    onSuccessRegisterWithoutSubscribe: () -> Unit,
    onFailedRegister: () -> Unit,
    bus: ErrorEventsBus = koinInject()
) {
    val context = LocalContext.current
    // collectAsState subscribes to the status flow, so each new status recomposes this function
    // and runs the when below again.
    val authStatus = viewModel.authStatus.collectAsState().value

    when (val status = authStatus) {
        is AuthStates.Present -> Unit
        is AuthStates.Registered -> LaunchedEffect(status) { onSuccessRegister() }
        is AuthStates.RegisteredWithoutSubscribe -> LaunchedEffect(status) { onSuccessRegisterWithoutSubscribe() }
        is AuthStates.Failed -> LaunchedEffect(status) {
            // Only a 422 code is sent to the error bus before leaving; any other failure code goes
            // straight to the failure callback.
            if (status.code == 422) {
                bus.sendErrorEvent(ErrorEvent.Handle422(status.error))
            }
            onFailedRegister.invoke()
        }
        is AuthStates.InputPhoneNumber -> AuthorizationEnterPhoneNum(
            model = viewModel,
            onSkipClick = { onFailedRegister() },
            onTermsOfUserAgreementClick = { openTerms(context) },
            error = status.error
        )
        is AuthStates.InputSms -> AuthorizationEnterSmsCode(
            viewModel = viewModel,
            onPolicyClick = { openTermsAgain(context) },
            phoneNumber = status.error
        )
        is AuthStates.Subscribe -> AuthorizationSubscribe(
            viewModel = viewModel,
            price = status.cost,
        )
        else -> AnimatedLoader()
    }
}

/**
 * Opens the terms activity for the phone-number step's user-agreement link.
 */
private fun openTerms(context: Context) {
    context.startActivity(TermsActivity.getActivityIntent(context))
}

/**
 * Opens the same terms intent for the SMS step's policy link.
 */
private fun openTermsAgain(context: Context) {
    context.startActivity(TermsActivity.getActivityIntent(context))
}
