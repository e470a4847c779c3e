/*
 * Builds the profile details page and the small fixed-label composables used around it.
 * ProfileDetails follows three view-model flows. profileDetails chooses between the details grid,
 * a loader, a 422 error forwarded to the error bus, and a toast for any other error. profilePhoto
 * feeds the photo error text, and subStatus chooses the subscription card and the actions under
 * it. Photo changes start from a picker dialog that receives a gallery launcher built here and a
 * camera permission launcher from the caller, and either route ends in setUpFile on the view
 * model. Unsubscribing and logging out go through confirmation dialogs, and an UpdateContent event
 * on the profile event flow reloads the profile.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.policy_title
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.navigation.NavController
import androidx.window.core.layout.WindowWidthSizeClass
import coil3.compose.rememberAsyncImagePainter
import coil3.request.CachePolicy
import com.tormevex.pressa.common.contracts.SelectPictureContract
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.FileHelper
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.data.local.states.ProfileDetailsStates
import com.tormevex.pressa.data.local.states.ProfilePhotoStates
import com.tormevex.pressa.data.local.states.SubStatus
import com.tormevex.pressa.ui.activities.PolicyActivity
import com.tormevex.pressa.ui.activities.TermsActivity
import com.tormevex.pressa.ui.activities.showToast
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.CustomDialog
import com.tormevex.pressa.ui.compose.components.CustomImagePickerDialog
import com.tormevex.pressa.ui.compose.components.CustomOutlinedTextField
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel
import org.koin.compose.koinInject

/**
 * Each of these values wraps the content function of the same name as a slot lambda of the
 * matching scope: LazyItemScope for the header, RowScope for button contents, and no receiver for
 * the indicator and the icon.
 */
internal val accessManagementHeaderContentLambda: @Composable LazyItemScope.() -> Unit = { accessManagementHeaderContent() }

internal val subscribeButtonContentLambda: @Composable RowScope.() -> Unit = { subscribeButtonContent() }

internal val loadingIndicatorContentLambda: @Composable () -> Unit = { loadingIndicatorContent() }

internal val deleteIconContentLambda: @Composable () -> Unit = { deleteIconContent() }

internal val loadPhotoButtonContentLambda: @Composable RowScope.() -> Unit = { loadPhotoButtonContent() }

internal val saveButtonContentLambda: @Composable RowScope.() -> Unit = { saveButtonContent() }

internal val offerButtonContentLambda: @Composable RowScope.() -> Unit = { offerButtonContent() }

internal val helpButtonContentLambda: @Composable RowScope.() -> Unit = { helpButtonContent() }

internal val logoutButtonContentLambda: @Composable RowScope.() -> Unit = { logoutButtonContent() }

internal val policyTitleContentLambda: @Composable RowScope.() -> Unit = { policyTitleContent() }

/**
 * A fixed label in the h4 style that is not taken from Vocabulary, unlike policyTitleContent.
 */
@Composable
fun RowScope.subscribeButtonContent() {
    Text(
        text = "Подписаться",
        style = AppTheme.typography.h4
    )
}

// 36dp circular indicator with a 2dp stroke on a transparent track
@Composable
fun loadingIndicatorContent() {
    // The positional arguments follow Material3's indeterminate overload: modifier, color, stroke
    // width, track color, stroke cap.
    CircularProgressIndicator(
        Modifier.size(36.dp),
        Color.Black,
        2.dp,
        Color.Transparent,
        StrokeCap.Butt
    )
}

/**
 * An accent-coloured fixed label, like the two that follow.
 */
@Composable
fun RowScope.helpButtonContent() {
    Text(
        text = "Примтел-Справка",
        color = AppTheme.colors.accent
    )
}

@Composable
fun RowScope.logoutButtonContent() {
    Text(
        text = "Выйти",
        color = AppTheme.colors.accent
    )
}

@Composable
fun RowScope.offerButtonContent() {
    Text(
        text = "Оферта",
        color = AppTheme.colors.accent
    )
}

/**
 * A full-width, centred title in the profile title style.
 */
@Composable
fun LazyItemScope.accessManagementHeaderContent() {
    Text(
        text = "Управление доступом",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.h1ProfileTitle
    )
}

/**
 * The only label in this group taken from Vocabulary, so it follows the current localization.
 */
@Composable
fun RowScope.policyTitleContent() {
    Text(
        text = policy_title(Vocabulary.localization),
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.accent,
        textAlign = TextAlign.Center
    )
}

/**
 * Draws the ic_delete drawable with no description text.
 */
@Composable
fun deleteIconContent() {
    Image(
        painterResource(R.drawable.ic_delete),
        ""
    )
}

/**
 * Centred and allowed to wrap onto a second line.
 */
@Composable
fun RowScope.loadPhotoButtonContent() {
    Text(
        text = "Загрузить фото",
        textAlign = TextAlign.Center,
        maxLines = 2,
        style = AppTheme.typography.h4
    )
}

@Composable
fun RowScope.saveButtonContent() {
    Text(
        text = "Сохранить",
        style = AppTheme.typography.h4
    )
}

/**
 * The details page. The error bus, image loader and event bus default to Koin injections, while
 * cameraPermission comes from the caller and is only handed on to the picker dialog.
 */
@Composable
fun ProfileDetails(
    viewModel: ProfileDetailsViewModel,
    navController: NavController,
    errorEventsBus: ErrorEventsBus = koinInject(),
    coilNetwork: CoilNetwork = koinInject(),
    eventsBus: EventsBus = koinInject(),
    cameraPermission: ManagedActivityResultLauncher<String, Boolean>
) {
    // All three flows are read through .value, so any emission recomposes the page; state selects
    // the branch at the end, and subStatus selects the subscription widgets.
    val state = viewModel.profileDetails.collectAsState().value
    val profilePhotoStates = viewModel.profilePhoto.collectAsState().value
    val subStatus = viewModel.subStatus.collectAsState().value
    val context = LocalContext.current
    // showHint swaps the subscription card for the hint card. The icon next to the status toggles
    // it, and the hint card's callback clears it.
    var showHint by remember { mutableStateOf(false) }
    // The dialog flags are passed as MutableState into the dialogs, and each confirm action below
    // clears its own flag.
    val showSelectImageDialog = remember { mutableStateOf(false) }
    val showSubscribeDialog = remember { mutableStateOf(false) }
    val showLogOutDialog = remember { mutableStateOf(false) }

    // Gallery picker: a null uri and a file that FileHelper cannot produce are both ignored.
    // Otherwise the file goes to setUpFile, the same call that ProfileTabs makes after a camera
    // shot.
    val launcher = rememberLauncherForActivityResult(
        contract = SelectPictureContract(),
        onResult = { uri ->
            if (uri != null) {
                val imageFile = FileHelper().convertUriToFile(uri, context)
                imageFile?.let {
                    viewModel.setUpFile(imageFile)
                }
            }
        })

    // Used to convert the header's pixel height into dp.
    val density = LocalDensity.current
    // Height of the profile header cell, measured from the neighbouring cell in the two-column layout
    var headerHeight by remember { mutableStateOf(100.dp) }
    // Overwritten on every composition from profilePhotoStates: the error text in the Error state
    // and empty in any other. The size message below therefore shows exactly while the photo state
    // is Error with non-empty text.
    var photoError by remember { mutableStateOf("") }
    photoError = if (profilePhotoStates is ProfilePhotoStates.Error) profilePhotoStates.error else ""

    // Runs once each time the page enters the composition; later reloads come through the event
    // flow below as loadProfile(true).
    LaunchedEffect(Unit) {
        viewModel.loadProfile()
    }

    // The picker dialog gets both launchers: the gallery launcher above and the camera permission
    // launcher, whose grant leads to the camera in ProfileTabs.
    if (showSelectImageDialog.value) {
        CustomImagePickerDialog(showSelectImageDialog, launcher, cameraPermission)
    }
    // Confirming calls unsubscribe and then clears the flag.
    if (showSubscribeDialog.value) {
        CustomDialog(
            showSubscribeDialog,
            "Вы уверены, что хотите отключить доступ к услуге?",
            "Оставить",
            "Отключить"
        ) {
            viewModel.unsubscribe()
            showSubscribeDialog.value = false
        }
    }
    // Logout follows the same pattern: confirm calls logout and then clears the flag.
    if (showLogOutDialog.value) {
        CustomDialog(
            showLogOutDialog,
            "Вы уверены, что хотите выйти?",
            "Остаться",
            "Выйти"
        ) {
            viewModel.logout()
            showLogOutDialog.value = false
        }
    }

    // Only UpdateContent is acted on, by reloading with the flag set to true; any other event type
    // from this flow is ignored.
    eventsBus.profileEventFlow.collectWithLifecycle { event ->
        if (event is Event.UpdateContent) {
            viewModel.loadProfile(true)
        }
    }

    // Uses 1 column on COMPACT width and 2 otherwise, fixed at first composition because remember
    // has no key. The threshold differs from the bookmarks tab: on MEDIUM width this page has 2
    // columns while bookmarks has 1.
    val widthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
    val columns by remember {
        mutableIntStateOf(
            if (widthSizeClass == WindowWidthSizeClass.COMPACT) 1 else 2
        )
    }

    // Only Success draws the grid and Loading shows the animated loader; the two error branches
    // draw nothing and only report.
    when (state) {
        is ProfileDetailsStates.Success -> {
            LazyVerticalGrid(
                columns = GridCells.Fixed(columns),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                verticalArrangement = Arrangement.Center,
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A full-width title row. The cells that follow fill one column each, so with 2
                // columns the status cell shares a row with the photo cell, and the phone cell
                // shares a row with the name cell.
                item(span = { GridItemSpan(columns) }) {
                    Text(text = "Профиль", style = AppTheme.typography.h5)
                }
                item {
                    // With 2 columns, the status cell reports its height so that the photo cell
                    // beside it can match it; with 1 column, headerHeight stays at 100dp. A
                    // measured height of 540px at density 3 gives 180dp.
                    Column(
                        modifier = Modifier.onSizeChanged { size ->
                            if (columns == 2) {
                                headerHeight = with(density) { size.height.toDp() }
                            }
                        }
                    ) {
                        Row(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The status text comes from the profile object, while the cards and
                            // actions below follow the separately collected subStatus flow.
                            Text(text = state.profile.subStatus.message)
                            IconButton(onClick = { showHint = !showHint }) {
                                Icon(
                                    painter = painterResource(R.drawable.ic_subscripton_details),
                                    contentDescription = null,
                                    tint = if (showHint) AppTheme.colors.accent else AppTheme.colors.text
                                )
                            }
                        }
                        // The hint replaces the subscription card rather than sitting above it.
                        if (showHint) {
                            HintCard(subStatus, { showHint = false })
                        } else {
                            // The card's unsubscribe callback calls the view model directly,
                            // without the confirmation dialog used by the link below.
                            SubscriptionCard(
                                subStatus,
                                state.profile.cost,
                                { viewModel.subscribe() },
                                { viewModel.unsubscribe() }
                            )
                        }
                        // Subscribed shows a cancel link that opens the confirmation dialog, and
                        // UnSubscribed shows a full-width subscribe button; any other status shows
                        // neither.
                        if (subStatus is SubStatus.Subscribed) {
                            Text(
                                text = "Отменить подписку",
                                modifier = Modifier
                                    .align(Alignment.End)
                                    .padding(8.dp)
                                    .clickable { showSubscribeDialog.value = true },
                                style = AppTheme.typography.subHeading1.copy(color = AppTheme.colors.accent)
                            )
                        } else if (subStatus is SubStatus.UnSubscribed) {
                            Button(
                                onClick = { viewModel.subscribe() },
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 16.dp)
                                    .height(45.dp),
                                shape = AppTheme.shapes.medium,
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = AppTheme.colors.accent,
                                    contentColor = Color.White
                                )
                            ) {
                                Text(text = "Подключить")
                            }
                        }
                    }
                }
                // Takes its height from headerHeight, so with 2 columns the photo block is centred
                // against the status cell.
                item {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(headerHeight),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // With no photo, a local profile drawable is shown at the same 100dp
                            // size and without the confirm button.
                            val photo = state.profile.photo
                            if (photo != null) {
                                Box(
                                    modifier = Modifier
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .background(Color(0xCCFFFFFF))
                                ) {
                                    // Memory and disk caching are disabled for this request, so
                                    // the photo is fetched again on each load rather than read
                                    // from a cache; the local profile drawable serves as the
                                    // placeholder.
                                    ImageWithPlaceholder(
                                        rememberAsyncImagePainter(
                                            coilNetwork.getUrlBuilder(
                                                photo,
                                                memoryCachePolicy = CachePolicy.DISABLED,
                                                diskCachePolicy = CachePolicy.DISABLED
                                            )
                                        ),
                                        {
                                            Image(
                                                painter = painterResource(R.drawable.ic_profile),
                                                contentDescription = null
                                            )
                                        },
                                        null,
                                        Modifier
                                            .size(100.dp)
                                            .clip(CircleShape),
                                        contentScale = ContentScale.Crop
                                    )
                                    // The check button over the photo saves with true, while the
                                    // name field and the save button below save with false.
                                    IconButton(
                                        onClick = { viewModel.saveProfile(true) },
                                        modifier = Modifier.align(Alignment.BottomCenter)
                                    ) {
                                        Icon(imageVector = Icons.Default.Done, contentDescription = null)
                                    }
                                }
                            } else {
                                Image(
                                    painter = painterResource(R.drawable.ic_profile),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .height(100.dp)
                                        .width(100.dp)
                                )
                            }
                            Column(
                                modifier = Modifier.padding(horizontal = 10.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                                horizontalAlignment = Alignment.End
                            ) {
                                // Opens the picker dialog; the result arrives through the
                                // launchers, not through this click.
                                Button(
                                    onClick = { showSelectImageDialog.value = true },
                                    shape = AppTheme.shapes.medium,
                                    colors = ButtonDefaults.buttonColors(
                                        containerColor = Color.White,
                                        contentColor = AppTheme.colors.accent
                                    ),
                                    border = BorderStroke(1.dp, Color(0xFFCCCCCC))
                                ) {
                                    Text(text = "Изменить фото")
                                }
                                // The message is a constant string and does not show photoError
                                // itself; only whether photoError is empty matters.
                                if (photoError.length > 0) {
                                    Text(
                                        text = "Выберите файл меньшего размера, максимально допустимый размер 10MB",
                                        color = AppTheme.colors.accent,
                                        textAlign = TextAlign.End
                                    )
                                }
                            }
                        }
                    }
                }
                // The phone number from msisdn, shown read-only.
                item {
                    Column {
                        Text(text = "Номер телефона", color = Color(0xFF7A7A7A))
                        Text(
                            text = state.profile.msisdn,
                            modifier = Modifier.padding(vertical = 16.dp),
                            style = AppTheme.typography.h5
                        )
                    }
                }
                item {
                    Column {
                        // Seeded from the profile once, since remember has no key, and a null name
                        // shows as an empty field. Each edit is also written into
                        // state.profile.name, so the profile object of the current Success state
                        // holds the edited name when saveProfile is called.
                        var name by remember { mutableStateOf(state.profile.name) }
                        CustomOutlinedTextField(
                            labelText = "Ф.И.О",
                            topPadding = 0.dp,
                            defText = name ?: "",
                            onValueChange = {
                                name = it
                                state.profile.name = name
                            },
                            maxLength = 255
                        ) {
                            // The text field's trailing action saves with false, like the button
                            // below.
                            viewModel.saveProfile(false)
                        }
                    }
                }
                // The width comes from Helpers.getButtonWidth, and the 64dp horizontal padding
                // sits inside that width.
                item(span = { GridItemSpan(columns) }) {
                    Button(
                        onClick = { viewModel.saveProfile(false) },
                        modifier = Modifier
                            .width(Helpers.getButtonWidth())
                            .padding(horizontal = 64.dp)
                            .height(45.dp),
                        shape = AppTheme.shapes.medium,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.accent,
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = "Сохранить")
                    }
                }
                // Terms opens an activity, FAQ navigates inside the app, and the logout button
                // only opens the confirmation dialog.
                item(span = { GridItemSpan(columns) }) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        TextButton(onClick = {
                            context.startActivity(
                                TermsActivity.getActivityIntent(context)
                            )
                        }) {
                            Text(text = "Условия")
                        }
                        TextButton(onClick = {
                            navController.navigate(NavigationItem.Faq.route)
                        }) {
                            Text(text = "FAQ")
                        }
                        TextButton(onClick = { showLogOutDialog.value = true }) {
                            Text(text = "Выйти")
                        }
                    }
                }
                // The privacy policy opens in its own activity, from an intent built by
                // PolicyActivity.
                item(span = { GridItemSpan(columns) }) {
                    TextButton(
                        onClick = {
                            context.startActivity(
                                PolicyActivity.getActivityIntent(context)
                            )
                        },
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(4.dp)
                    ) {
                        Text(text = "Политика конфиденциальности")
                    }
                }
            }
        }

        is ProfileDetailsStates.Loading -> AnimatedLoader()

        is ProfileDetailsStates.Subscribe422Error -> {
            // Sent from an effect keyed on the state, so it goes out once per new state rather
            // than on each recomposition.
            LaunchedEffect(state) {
                // The state's error is wrapped in Handle422 for the error bus.
                errorEventsBus.sendErrorEvent(ErrorEvent.Handle422(state.error))
            }
        }

        is ProfileDetailsStates.Error -> {
            // Also shown from an effect keyed on the state, so the toast appears once per new
            // Error state.
            LaunchedEffect(state) {
                context.showToast("Возникла непредвиденная ошибка")
            }
        }

        else -> {}
    }
}
