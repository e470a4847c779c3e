/*
 * Builds the app's modal dialogs on top of Compose's Dialog: a two-button prompt, an animated
 * camera-or-gallery picker, an error dialog and two single-action prompts. Each takes a
 * caller-owned MutableState<Boolean>, and the default close actions write false to it. ErrorDialog
 * and PromptDialog share BottomCardDialog, which draws the bottom-anchored card with a title, a
 * description and a caller-supplied button column. PromptDialog adds an accent OK button and
 * optional extra buttons. The small RowScope and icon composables at the top each render a single
 * text or drawable.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.errorButtonText
import com.tormevex.pressa.common.locale.installUpdate
import com.tormevex.pressa.common.locale.updateLater
import com.tormevex.pressa.ui.theme.AppTheme
import android.Manifest
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.tormevex.pressa.common.locale.errorDesc
import com.tormevex.pressa.common.locale.errorTitle
import com.tormevex.pressa.common.locale.updateDownloaded
import com.tormevex.pressa.common.locale.updateDownloadedDescription
import com.tormevex.pressa.common.utils.Helpers

/**
 * Text for an install-update button, localized through Vocabulary.localization on each
 * recomposition. It is declared on RowScope, so it can only be called inside a Row, such as a
 * Button's content.
 */
@Composable
fun RowScope.installUpdateButton() {
    Text(
        text = installUpdate(Vocabulary.localization),
        style = AppTheme.typography.h5
    )
}

/**
 * A fixed 24 dp close drawable, drawn as an Image so it keeps the drawable's own colors.
 */
@Composable
fun closeIcon(){
    Image(
        modifier = Modifier.size(24.dp),
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = "",

        )
}

/**
 * The Color.Unspecified tint draws the drawable in its own colors instead of tinting it with the
 * content color.
 */
@Composable
fun cameraIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_camera),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * The same untinted Icon pattern as cameraIcon, using the gallery drawable.
 */
@Composable
fun galleryIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_gallery),
        contentDescription = null,
        tint = Color.Unspecified
    )
}

/**
 * errorButton and updateLaterButton are localized labels in the h5 style, following the same
 * pattern as installUpdateButton.
 */
@Composable
fun RowScope.errorButton() {
    Text(text = errorButtonText(Vocabulary.localization), style = AppTheme.typography.h5)
}

@Composable
fun RowScope.updateLaterButton() {
    Text(text = updateLater(Vocabulary.localization), style = AppTheme.typography.h5)
}

/**
 * Shows a bottom-anchored card with a close icon, a centered title and two stacked buttons.
 * Nothing here reads openDialogCustom: the dialog stays up while the caller composes it. Back
 * press, outside taps, the close icon and the default button actions all only write false.
 */
@Composable
fun CustomDialog(
    openDialogCustom: MutableState<Boolean>,
    titleText: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit = { openDialogCustom.value = false },
    onSecondaryClick: () -> Unit = { openDialogCustom.value = false }
) {
    val modifierForWidth = with(Helpers) { Modifier.getModifierForWidth() }
    // Back press and outside taps both reach onDismissRequest, which only clears the flag.
    Dialog(
        onDismissRequest = { openDialogCustom.value = false },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        // Tapping the area around the card closes the dialog
        Box(
            modifier = modifierForWidth.pointerInput(Unit) {
                // The Unit key means this gesture block is never restarted. It keeps writing to
                // the MutableState captured on first composition, even if a different one is
                // passed later. Buttons and the card consume their own taps, so only taps outside
                // the card reach this detector.
                detectTapGestures { openDialogCustom.value = false }
            },
            contentAlignment = Alignment.BottomCenter
        ) {
            // Only the top corners are rounded, because BottomCenter alignment places the card on
            // the bottom edge of the Box.
            Card(
                // Taps on the card itself are consumed so they do not close the dialog
                modifier = Modifier.fillMaxWidth()
                    .pointerInput(Unit) { detectTapGestures { } },
                shape = RoundedCornerShape(
                    topStart = AppTheme.shapes.cardShapeRadius,
                    topEnd = AppTheme.shapes.cardShapeRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(16.dp)
                        .background(Color.White),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Aligned to the end, so the close icon sits at the right while the other
                    // children stay centered.
                    IconButton(
                        onClick = { openDialogCustom.value = false },
                        modifier = Modifier.align(Alignment.End)
                    ) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                    Text(
                        text = titleText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.h4
                    )
                    // The default onPrimaryClick only closes the dialog. A caller passing its own
                    // action must also clear the flag if the dialog should go away.
                    Button(
                        onClick = onPrimaryClick,
                        modifier = Modifier.width(Helpers.getButtonWidth())
                            .padding(start = 32.dp, top = 8.dp, end = 32.dp)
                            .height(45.dp),
                        shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.accent,
                            contentColor = Color.White
                        )
                    ) {
                        Text(primaryButtonText, style = AppTheme.typography.h5)
                    }
                    // The secondary action is a white button with accent text. Its label uses the
                    // default text style, not the primary's h5.
                    Button(
                        onClick = onSecondaryClick,
                        modifier = Modifier.width(Helpers.getButtonWidth())
                            .padding(horizontal = 32.dp)
                            .height(45.dp),
                        shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.White,
                            contentColor = AppTheme.colors.accent
                        )
                    ) {
                        Text(secondaryButtonText)
                    }
                }
            }
        }
    }
}

/**
 * Draws the picker card with a camera button and a gallery button, animated in and out by the
 * flag. Because it reads openDialogCustom, setting the flag to false plays the exit animation
 * while this composable is still composed. Both buttons clear the flag before launching.
 */
@Composable
fun ImagePickerDialogUI(
    modifier: Modifier = Modifier,
    openDialogCustom: MutableState<Boolean>,
    selectPictureLauncher: ActivityResultLauncher<Unit>,
    openCameraPermission: ActivityResultLauncher<String>
) {
    // The delegated read makes flag changes recompose this function, which drives
    // AnimatedVisibility below.
    val visible by openDialogCustom
    // Tapping the area around the card closes the dialog
    Box(
        modifier = modifier.pointerInput(Unit) {
            detectTapGestures { openDialogCustom.value = false }
        },
        contentAlignment = Alignment.BottomCenter
    ) {
        // On entry the card slides in, grows from its top edge and fades in from 30% alpha. On
        // exit it slides out, shrinks and fades fully.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically() + expandVertically(expandFrom = Alignment.Top) + fadeIn(initialAlpha = 0.3f),
            exit = slideOutVertically() + shrinkVertically() + fadeOut()
        ) {
            Card(
                // Taps on the card itself are consumed so they do not close the dialog
                modifier = Modifier.fillMaxWidth()
                    .height(180.dp)
                    .pointerInput(Unit) { detectTapGestures { } },
                shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Column(
                    modifier = modifier.background(Color.White).fillMaxSize()
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The camera button does not open the camera itself. It requests the
                            // CAMERA permission, and whatever handles that launcher's result
                            // decides what happens next.
                            FloatingActionButton(
                                onClick = {
                                    openDialogCustom.value = false
                                    openCameraPermission.launch(Manifest.permission.CAMERA)
                                },
                                modifier = Modifier.size(70.dp),
                                shape = CircleShape,
                                containerColor = Color.White
                            ) {
                                Icon(Icons.Default.Face, contentDescription = null)
                            }
                            Spacer(Modifier.padding(8.dp))
                            // These labels are literal strings, not taken from Vocabulary like the
                            // other dialog texts.
                            Text(text = "Камера")
                        }
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The gallery launcher takes Unit input, so everything about picking
                            // is configured where the launcher was registered.
                            FloatingActionButton(
                                onClick = {
                                    openDialogCustom.value = false
                                    selectPictureLauncher.launch(Unit)
                                },
                                modifier = Modifier.size(75.dp),
                                shape = CircleShape,
                                containerColor = Color.White
                            ) {
                                Icon(Icons.Default.AccountBox, contentDescription = null)
                            }
                            Spacer(Modifier.padding(8.dp))
                            Text(text = "Галерея")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Wraps ImagePickerDialogUI in a system Dialog whose back press and outside taps clear the flag.
 * It passes the Helpers width modifier down as the picker's modifier.
 */
@Composable
fun CustomImagePickerDialog(
    openDialogCustom: MutableState<Boolean>,
    selectPictureLauncher: ActivityResultLauncher<Unit>,
    openCameraPermission: ActivityResultLauncher<String>
) {
    val modifierForWidth = with(Helpers) { Modifier.getModifierForWidth() }
    Dialog(
        onDismissRequest = { openDialogCustom.value = false },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        ImagePickerDialogUI(
            modifier = modifierForWidth,
            openDialogCustom = openDialogCustom,
            selectPictureLauncher = selectPictureLauncher,
            openCameraPermission = openCameraPermission
        )
    }
}

/**
 * Shows a title, a description, an optional primary button and a secondary button. Outside taps
 * are ignored, but back press calls onSecondaryClick, so a custom secondary action also runs on
 * back. With the defaults, both buttons only clear the flag.
 */
@Composable
fun ErrorDialog(
    openDialogCustom: MutableState<Boolean>,
    titleText: String,
    descText: String,
    primaryButtonText: String,
    secondaryButtonText: String,
    onPrimaryClick: () -> Unit = { openDialogCustom.value = false },
    onSecondaryClick: () -> Unit = { openDialogCustom.value = false }
) {
    BottomCardDialog(
        { onSecondaryClick() },
        DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
        titleText,
        descText
    ) {
        // An empty primaryButtonText hides the primary button entirely, leaving only the secondary
        // one.
        if (!primaryButtonText.isEmpty()) {
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier.width(Helpers.getButtonWidth())
                    .padding(start = 32.dp, top = 8.dp, end = 32.dp)
                    .height(45.dp),
                shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.accent,
                    contentColor = Color.White
                )
            ) {
                Text(text = primaryButtonText, style = AppTheme.typography.h5)
            }
        }

        Button(
            onClick = onSecondaryClick,
            modifier = Modifier.width(Helpers.getButtonWidth())
                .padding(horizontal = 32.dp)
                .height(45.dp),
            shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = AppTheme.colors.accent
            )
        ) {
            Text(
                text = secondaryButtonText
            )
        }
    }
}

/**
 * Neither back press nor outside taps dismiss this prompt, so its OK button is the only way out.
 * onButtonClick must clear the flag itself, or the dialog stays.
 */
@Composable
fun NoInternetDialog(
    openDialogCustom: MutableState<Boolean>,
    onButtonClick: () -> Unit
) {
    // errorTitle is a function that is applied to the current localization. The text is looked
    // up again on each recomposition, not once when the dialog opens.
    PromptDialog(
        openDialogCustom, false, errorTitle(Vocabulary.localization),
        errorDesc(Vocabulary.localization), onButtonClick
    )
}

/**
 * This prompt is dismissible: back press, outside taps and the extra Later button all only clear
 * the flag. OK runs onButtonClick without clearing it.
 */
@Composable
fun UpdateNeededDialog(
    openDialogCustom: MutableState<Boolean>,
    onButtonClick: () -> Unit
) {
    PromptDialog(
        openDialogCustom, true, updateDownloaded(Vocabulary.localization),
        updateDownloadedDescription(Vocabulary.localization), onButtonClick
    ) {
        Button(
            onClick = { openDialogCustom.value = false },
            modifier = Modifier.width(Helpers.getButtonWidth())
                .padding(horizontal = 32.dp),
            shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = AppTheme.colors.accent
            )
        ) {
            // A literal label, not localized like the title and description.
            Text(text = "Later")
        }
    }
}

/**
 * The bottom card both prompts show: a title, a description and an "OK" button that runs
 * onButtonClick, then [more]. Dismissing it (where [dismissible]) only clears the flag.
 */
@Composable
private fun PromptDialog(
    openDialogCustom: MutableState<Boolean>,
    dismissible: Boolean,
    title: String,
    description: String,
    onButtonClick: () -> Unit,
    more: @Composable ColumnScope.() -> Unit = {},
) {
    // Dismissal, when enabled, writes false directly instead of calling onButtonClick, so the OK
    // action never runs on back press or an outside tap.
    BottomCardDialog(
        { openDialogCustom.value = false },
        DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
        title,
        description
    ) {
        Button(
            onClick = onButtonClick,
            modifier = Modifier.width(Helpers.getButtonWidth())
                .padding(start = 32.dp, top = 8.dp, end = 32.dp),
            shape = RoundedCornerShape(AppTheme.shapes.cardShapeRadius),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colors.accent,
                contentColor = Color.White
            )
        ) {
            Text(text = "OK")
        }
        // Extra buttons are appended after OK in the same column and get BottomCardDialog's 10 dp
        // spacing.
        more()
    }
}

/**
 * The card at the bottom of the screen that the error and prompt dialogs show: the title, the
 * description, then [buttons].
 */
@Composable
private fun BottomCardDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    title: String,
    description: String,
    buttons: @Composable ColumnScope.() -> Unit,
) {
    // No pointerInput handler is attached here, so closing depends only on onDismissRequest and
    // the given properties.
    val modifierForWidth = with(Helpers) { Modifier.getModifierForWidth() }
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        Box(
            modifier = modifierForWidth,
            contentAlignment = Alignment.BottomCenter
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(
                    topStart = AppTheme.shapes.cardShapeRadius,
                    topEnd = AppTheme.shapes.cardShapeRadius,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(16.dp)
                        .background(Color.White),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The title uses h2Bold, larger than CustomDialog's h4 title. The description
                    // gets extra vertical padding on top of the column's 10 dp spacing.
                    Text(
                        text = title,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.h2Bold
                    )
                    Text(
                        text = description,
                        modifier = Modifier.padding(vertical = 10.dp),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.default
                    )
                    // Runs in the ColumnScope, so the caller's buttons are centered horizontally
                    // and spaced 10 dp apart like the texts.
                    buttons()
                }
            }
        }
    }
}
