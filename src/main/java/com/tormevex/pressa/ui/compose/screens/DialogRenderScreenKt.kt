/*
 * Wraps screen content with an error dialog, a no-internet dialog and an update-needed dialog, all
 * driven by events from an ErrorEventsBus. Each handled error event writes the title, description
 * and primary button text into remembered state and sets a visibility flag, so the next
 * recomposition draws that dialog. clickType is set in the same step and decides which navigation
 * callback the error dialog's primary button runs, while its secondary button goes home. The bus
 * flow is collected against the current lifecycle owner, and the content is emitted after the
 * dialog calls.
 */
package com.tormevex.pressa.ui.compose.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.error401Title
import com.tormevex.pressa.common.locale.error402Title
import com.tormevex.pressa.common.locale.error403409423Title
import com.tormevex.pressa.common.locale.error404500Title
import com.tormevex.pressa.common.locale.error422Title
import com.tormevex.pressa.common.locale.error423Desc
import com.tormevex.pressa.common.locale.errorBaseDesc
import com.tormevex.pressa.common.locale.errorUnexpected
import com.tormevex.pressa.common.locale.faq
import com.tormevex.pressa.common.locale.getAccess
import com.tormevex.pressa.common.locale.signIn
import com.tormevex.pressa.common.locale.toMainScreen
import com.tormevex.pressa.common.locale.toProfile
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.ui.compose.components.ErrorDialog
import com.tormevex.pressa.ui.compose.components.NoInternetDialog
import com.tormevex.pressa.ui.compose.components.UpdateNeededDialog
import org.koin.compose.koinInject

/**
 * The bus defaults to the Koin-injected instance, so callers can pass their own.
 */
@Composable
public fun DialogRenderScreen(bus: ErrorEventsBus = koinInject(), onAuthClick: () -> Unit, onHomeClick: () -> Unit, onFaqClick: () -> Unit, onProfileClick: () -> Unit, onOfflineClick: () -> Unit, onInstallClick: () -> Unit, content: @Composable () -> Unit) {
    // Each flag is remembered across recompositions and is also handed to its dialog along with
    // the click lambdas.
    val showErrorDialog = remember { mutableStateOf(value = false) }
    val showNoInternetDialog = remember { mutableStateOf(value = false) }
    val showUpdateNeededDialog = remember { mutableStateOf(value = false) }
    // A new event overwrites these strings, so a second error while the dialog is open replaces
    // its text rather than queueing behind it.
    val dialogTitle = remember { mutableStateOf(value = "") }
    val dialogDesc = remember { mutableStateOf(value = "") }
    val dialogPrbText = remember { mutableStateOf(value = "") }
    // 0 = sign in, 1 = profile, anything else = help
    val clickType = remember { mutableIntStateOf(0) }
    val localization = Vocabulary.localization
    // The dialog is hidden before navigating, whichever branch runs. For example, after a 423
    // event clickType is 1, so the primary button calls onProfileClick.
    val onDialogButtonClick: (Int) -> Unit = { type ->
        showErrorDialog.value = false
        when (type) {
            0 -> onAuthClick()
            1 -> onProfileClick()
            else -> onFaqClick()
        }
    }
    if (showErrorDialog.value) {
        // clickType is read when the button is clicked, not at composition, so the most recent
        // event decides the action.
        ErrorDialog(showErrorDialog, dialogTitle.value, dialogDesc.value, dialogPrbText.value, toMainScreen(localization), { onDialogButtonClick(clickType.intValue) }, {
            onHomeClick()
            showErrorDialog.value = false
        })
    }
    if (showNoInternetDialog.value) {
        // Both this dialog and the update dialog clear their flag before calling out, so the
        // dialog is not redrawn on return.
        NoInternetDialog(showNoInternetDialog, {
            showNoInternetDialog.value = false
            onOfflineClick()
        })
    }
    if (showUpdateNeededDialog.value) {
        UpdateNeededDialog(showUpdateNeededDialog, {
            showUpdateNeededDialog.value = false
            onInstallClick()
        })
    }
    val eventErrorFlow = bus.eventErrorFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    // The handler only writes remembered state. Rendering happens through the flag checks above.
    val handleEvent: suspend (ErrorEvent) -> Unit = { errorEvent ->
        when (errorEvent) {
            is ErrorEvent.Handle401 -> {
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error401Title(localization), errorBaseDesc(localization), signIn(localization))
                clickType.intValue = 0
            }

            is ErrorEvent.Handle402 -> {
                // The 402 and 422 cases take their description from the event's descText through
                // toString() instead of a localized string.
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error402Title(localization), errorEvent.descText.toString(), "")
                clickType.intValue = 0
            }

            is ErrorEvent.Handle403 -> {
                // The 403 and 409 cases build identical dialogs.
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error403409423Title(localization), errorBaseDesc(localization), getAccess(localization))
                clickType.intValue = 0
            }

            is ErrorEvent.Handle409 -> {
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error403409423Title(localization), errorBaseDesc(localization), getAccess(localization))
                clickType.intValue = 0
            }

            is ErrorEvent.Handle422 -> {
                // The button label depends on BuilderHelpers.isMts(). clickType 2 falls to the
                // else branch, which calls onFaqClick.
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error422Title(localization), errorEvent.descText.toString(), if (BuilderHelpers.isMts()) "Квант-справка" else faq(localization))
                clickType.intValue = 2
            }

            is ErrorEvent.Handle423 -> {
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error403409423Title(localization), error423Desc(localization), toProfile(localization))
                clickType.intValue = 1
            }

            is ErrorEvent.Handle404And500 -> {
                showErrorDialogWithText(showErrorDialog, dialogTitle, dialogDesc, dialogPrbText, error404500Title(localization), errorUnexpected(localization), "")
                clickType.intValue = 0
            }

            is ErrorEvent.HandleNoInternet -> {
                // The no-internet dialog can open on top of an open error dialog, because the two
                // flags are independent.
                showNoInternetDialog.value = true
                // The no-internet dialog never reads clickType, so it is reset only while no
                // error dialog is open and an open dialog keeps its own primary action.
                if (!showErrorDialog.value) clickType.intValue = 0
            }

            is ErrorEvent.HandleInternet -> {
                // Only the no-internet dialog is hidden. The error dialog and clickType are left
                // as they are.
                showNoInternetDialog.value = false
            }

            is ErrorEvent.HandleRestartNeeded -> {
                // The handler never sets this flag back to false; the install click lambda above
                // does.
                showUpdateNeededDialog.value = true
            }
        }
    }
    eventErrorFlow.collectWithLifecycle(lifecycleOwner = lifecycleOwner, minActiveState = Lifecycle.State.STARTED, action = handleEvent)
    content()
}

/**
 * The text is written before the flag, so the dialog never turns visible with the previous error's
 * text.
 */
private fun showErrorDialogWithText(showErrorDialog: MutableState<Boolean>, dialogTitle: MutableState<String>, dialogDesc: MutableState<String>, dialogPrbText: MutableState<String>, title: String, desc: String, prbText: String) {
    dialogTitle.value = title
    dialogDesc.value = desc
    dialogPrbText.value = prbText
    showErrorDialog.value = true
}
