/*
 * Shows the player screen for one book: cover art or book details above, and playback controls
 * with title and author below. The MediaController passed in is stored once in AudioViewModel, and
 * every control then reads it through viewModel.controller. Compact windows stack everything in
 * one column. Wider windows split the content into two weighted halves of a row. The top-bar
 * switch toggles showSpeed, and the showTotal state handed to AudioPlayer swaps the upper area for
 * a speed wheel, whose later changes go to the controller. Measured sizes from
 * onGloballyPositioned feed back into heights and widths, so the first frame lays out with zero
 * sizes.
 */
@file:JvmName("AudioPlayerScreenKt")

package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.media3.session.MediaController
import androidx.window.core.layout.WindowWidthSizeClass
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.locale.hours
import com.tormevex.pressa.common.locale.min
import com.tormevex.pressa.common.locale.player
import com.tormevex.pressa.common.locale.speed
import com.tormevex.pressa.common.locale.total
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.DateUtils
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.AudioPlayer
import com.tormevex.pressa.ui.compose.components.BookInfo
import com.tormevex.pressa.ui.compose.components.CustomSwitch
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.compose.components.TextToolbar
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.AudioViewModel
import com.sd.lib.compose.wheel_picker.FHorizontalWheelPicker
import com.sd.lib.compose.wheel_picker.rememberFWheelPickerState
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The screen must be hosted by MainActivity, because saveCurrent casts the activity to it.
 * bookDto.audioFiles must hold at least one entry, since both layouts read index 0 directly and an
 * empty list throws.
 */
@Composable
fun AudioPlayerScreen(
    player: MediaController,
    bookDto: ABookDto,
    urlBuilder: CoilNetwork = koinInject(),
    viewModel: AudioViewModel = koinViewModel()
) {
    // The controller is only set while the view model has none, so a different player passed on a
    // later call is ignored for as long as this view model lives.
    if (viewModel.controller == null){
        viewModel.controller = player
    }
    val navController = AppTheme.navController
    val activity = LocalActivity.current
    val density = LocalDensity.current
    // Pixel height of the outer content column. The bottom block subtracts its own height from
    // this value to compute wheelSize.
    var columnHeight by remember { mutableIntStateOf(0) }
    // The wheel's start index comes from indexOf with exact float equality. A controller speed
    // that is not in this list, such as 2.0f, or a null controller gives -1, which is coerced to
    // 0, so the wheel then opens on 0.5x.
    val speeds = remember {
        listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f)
    }
    val speedListString = remember {
        listOf("0.5x", "0.75x", "1.0x", "1.25x", "1.5x")
    }
    // Width in dp, used for the wheel items (columnWidth / 5, so the five speeds span the picker)
    // and to cap the compact cover size. The compact branch stores the full inner width; the wide
    // branch stores half of it.
    var columnWidth by remember { mutableStateOf(0.dp) }
    // Height left for the upper content once the bottom player block is measured
    var wheelSize by remember {
        mutableStateOf(0.dp)
    }
    // When true, the screen shows cover art, total duration, author and title. When false, the
    // scrollable BookInfo takes the upper area. CustomSwitch flips it.
    var showSpeed by remember {
        mutableStateOf(true)
    }
    // Kept as a MutableState holder rather than a delegated var, so AudioPlayer receives the
    // holder itself as speedMode. Reading .value below makes this screen recompose when it
    // changes, and true replaces the upper content with the speed wheel.
    val showTotal = remember { mutableStateOf(false) }
    // One scroll state serves the BookInfo column in both layouts, so the scroll position survives
    // a change of size class.
    val scrollState = rememberScrollState()
    val saveCurrent = {
        (activity as MainActivity).setABook(bookDto)
    }
    // With a null key the effect is set up once per entry into composition. onPauseOrDispose runs
    // both when the lifecycle pauses and when the screen leaves composition, so the book is saved
    // on backgrounding as well as on navigation away.
    LifecycleResumeEffect(key1 = null) {
        onPauseOrDispose {
            saveCurrent()
        }
    }
    // Only the width class matters: COMPACT takes the stacked layout, and every other width takes
    // the two-column layout.
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The Box overlays the switch on the toolbar row and centres it, so the title's width does
        // not move it.
        Box(
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppTheme.dimensions.toolbarSpace),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back pops the navigation stack. Leaving composition then triggers the dispose
                // path of the effect above, which saves the book.
                TextToolbar(
                    text = player(Vocabulary.localization).uppercase(),
                    hasExecution = true,
                    style = AppTheme.typography.defaultSemiBold,
                    executionAction = {
                        navController.popBackStack()
                    }
                )
            }
            CustomSwitch(
                checked = showSpeed,
                onUpdate = { showSpeed = it }
            )
        }
        if (windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT){
            // Both measured values are updated on every layout of this column, so rotation or
            // resizing recomputes wheelSize and the cover size.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .onGloballyPositioned {
                        columnHeight = it.size.height
                        columnWidth = with(density) { it.size.width.toDp() }
                    },
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Remembered without keys, so the start index is read only once. Speed changes
                // made elsewhere on the controller do not move an already created wheel.
                val state = rememberFWheelPickerState(
                    speeds.indexOf(viewModel.controller?.playbackParameters?.speed).coerceAtLeast(0)
                )
                // Scope for the tap-driven scroll animations. They are launched from click
                // handlers, which run outside composition.
                val scope = rememberCoroutineScope()
                // The wheel starts at the controller's current speed. The first valid index is
                // skipped, so the controller only gets a speed when the selection changes. The range
                // check skips any index outside the list. speeds and speedListString are indexed
                // by the same value, so they must keep the same length and order.
                LaunchedEffect(state) {
                    // The effect is keyed on the state object, so the collector restarts only if a
                    // new wheel state is remembered. Each emission of currentIndex after the
                    // skipped first one becomes a speed change.
                    snapshotFlow { state.currentIndex }
                        .filter { it in speeds.indices }
                        .drop(1)
                        .collect { index ->
                            if (index in speeds.indices) {
                                // The safe call drops the change while no controller is stored.
                                viewModel.controller
                                    ?.setPlaybackSpeed(speeds[index])
                            }
                        }
                }
                if (showTotal.value) {
                    // The wheel area takes the height left above the bottom block minus 82dp (24 *
                    // 2 + 34). For example, a wheelSize of 500dp gives a 418dp column, and the
                    // wheel is centred vertically in it.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(wheelSize - (24 * 2 + 34).dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = speed(Vocabulary.localization),
                            style = AppTheme.typography.h4SemiBold
                        )
                        Spacer(
                            modifier = Modifier.height(12.dp)
                        )
                        // With user scrolling disabled, tapping an item is the only way to change
                        // the selection. unfocusedCount of 2 leaves two items visible on each side
                        // of the selected one, matching the five speeds.
                        FHorizontalWheelPicker(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(60.dp)
                                .border(
                                    width = 1.dp,
                                    color = Color(0xFFE0E0E0),
                                    shape = AppTheme.shapes.medium
                                ),
                            count = speeds.size,
                            state = state,
                            itemWidth = columnWidth / 5,
                            unfocusedCount = 2,
                            userScrollEnabled = false,
                            focus = {},
                            display = { index ->
                                val isSelected = index == state.currentIndexSnapshot
                                val isNeighbour = index == state.currentIndexSnapshot - 1 ||
                                        index == state.currentIndexSnapshot + 1
                                val alpha = if (isSelected || isNeighbour) 1f else 0.3f
                                val scale by animateFloatAsState(
                                    targetValue = if (isSelected) 1f else if (isNeighbour) 0.8f else 0.6f
                                )
                                Box(
                                    modifier = Modifier
                                        .clickable {
                                            // The tap animates the wheel to that index. The
                                            // resulting currentIndex change reaches the
                                            // LaunchedEffect collector, so tapping index 3, for
                                            // example, sets the controller speed to 1.25f.
                                            scope.launch { state.animateScrollToIndex(index) }
                                        }
                                        .graphicsLayer {
                                            // The selected item draws at full size. Its direct
                                            // neighbours draw at 0.8 scale, and items further away
                                            // draw at 0.6 scale and 0.3 alpha. With index 2
                                            // selected, 1 and 3 are neighbours, while 0 and 4 are
                                            // dimmed and shrunk.
                                            this.alpha = alpha
                                            scaleX = scale
                                            scaleY = scale
                                        }
                                ) {
                                    Content(index)
                                }
                            }
                        ) { index ->
                            Text(
                                text = speedListString[index],
                                modifier = Modifier.fillMaxWidth(),
                                color = if (index == state.currentIndex) Color(0xFFEE255C) else Color.Gray,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.h5SemiBold
                            )
                        }
                    }
                }
                else {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        if (showSpeed) {
                            // The total duration is built from bookDto.duration by
                            // DateUtils.getHoursAndMinutes, using the localized words for hours
                            // and minutes, after the localized "total" label.
                            Text(
                                text = "${total(Vocabulary.localization)} " +
                                        DateUtils.getHoursAndMinutes(
                                            bookDto.duration,
                                            hours(Vocabulary.localization),
                                            min(Vocabulary.localization)
                                        ),
                                modifier = Modifier.padding(12.dp),
                                style = AppTheme.typography.subHeading3
                            )
                            // The square cover takes the smaller of the space left above the
                            // player minus 118dp and the column width. For example, a wheelSize of
                            // 400dp with a 312dp column gives min(282dp, 312dp) = 282dp.
                            Card(
                                modifier = Modifier
                                    .padding(top = 10.dp)
                                    .size(minOf(wheelSize - 118.dp, columnWidth)),
                                shape = AppTheme.shapes.medium,
                                elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
                            ) {
                                // The painter loads the URL that urlBuilder builds from imageUrl.
                                // While it loads, the placeholder lambda draws an empty box that
                                // fills the card.
                                ImageWithPlaceholder(
                                    rememberAsyncImagePainter(urlBuilder.getUrlBuilder(bookDto.imageUrl)),
                                    { Box(modifier = Modifier.fillMaxSize()) },
                                    "",
                                    Modifier
                                        .fillMaxWidth()
                                        .aspectRatio(1f)
                                )
                            }
                        } else {
                            // Book details get the same height as the speed wheel area, and they
                            // scroll within it when the annotation is longer.
                            Column(
                                modifier = Modifier
                                    .padding(top = 12.dp)
                                    .height(wheelSize - (24 * 2 + 34).dp)
                                    .verticalScroll(scrollState)
                            ) {
                                BookInfo(
                                    authors = bookDto.authors,
                                    genres = bookDto.genres,
                                    bookName = bookDto.bookName,
                                    annotation = bookDto.annotation
                                )
                            }
                        }
                    }
                }
                // The remaining height is the column height minus this block's height, converted
                // to dp. For example, a 2000px column with an 800px block at density 2.5 gives
                // 480dp. The layout therefore settles over two passes, the first of which sees a
                // wheelSize of 0.
                Column(
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .onGloballyPositioned {
                            wheelSize = with(density) { (columnHeight - it.size.height).toDp() }
                        }
                ) {
                    // Author and title are part of this block, so flipping showSpeed changes the
                    // block's height, and wheelSize is recomputed on the next layout.
                    if (showSpeed) {
                        Column {
                            // A book with no authors shows an empty line here instead of failing.
                            Text(
                                text = bookDto.authors.firstOrNull()?.name ?: "",
                            )
                            // With one line and a marquee, long titles scroll horizontally instead
                            // of wrapping and pushing the player down.
                            Text(
                                text = bookDto.bookName,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 8.dp)
                                    .basicMarquee(),
                                maxLines = 1,
                                style = AppTheme.typography.h5,
                            )
                        }
                    }
                    // Only the first audio file is handed to the player, with fatName as fileName
                    // and fileName as url. The controller comes from the view model, not the
                    // player parameter.
                    AudioPlayer(
                        fileName = bookDto.audioFiles[0].fatName,
                        url = bookDto.audioFiles[0].fileName,
                        isAutoPlay = bookDto.isAutoPlay,
                        mediaController = viewModel.controller,
                        speedMode = showTotal
                    )
                }
            }
        }
        else {
            // In the wide layout the column is split into two weighted halves, so the stored width
            // is halved before it feeds the wheel item width.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 24.dp)
                    .onGloballyPositioned {
                        columnHeight = it.size.height
                        // For example, an 800dp inner width stores 400dp, so each of the five
                        // wheel items is 80dp wide inside a picker that fills its half.
                        columnWidth = with(density) { it.size.width.toDp() } / 2
                    },
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This state is remembered separately from the compact branch. Crossing between
                // the size classes therefore starts a fresh wheel at the controller's current
                // speed, and only later changes are applied to the controller.
                val state = rememberFWheelPickerState(
                    speeds.indexOf(viewModel.controller?.playbackParameters?.speed).coerceAtLeast(0)
                )
                // A scope separate from the compact branch, tied to this branch's presence in
                // composition.
                val scope = rememberCoroutineScope()
                // Same flow as the compact branch: skip the first valid index and push later ones
                // to the controller.
                LaunchedEffect(state) {
                    snapshotFlow { state.currentIndex }
                        .filter { it in speeds.indices }
                        .drop(1)
                        .collect { index ->
                            if (index in speeds.indices) {
                                viewModel.controller
                                    ?.setPlaybackSpeed(speeds[index])
                            }
                        }
                }
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The left half holds the cover, the details or the wheel, and the right half
                    // holds the player. Both use weight 1f, so each gets half of the row.
                    Row {
                        if (showTotal.value) {
                            // The wheel column fills the height of the left half and centres its
                            // content vertically, in place of the wheelSize-based height used in
                            // the compact layout.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = speed(Vocabulary.localization),
                                    style = AppTheme.typography.h4SemiBold
                                )
                                Spacer(
                                    modifier = Modifier.height(12.dp)
                                )
                                FHorizontalWheelPicker(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(60.dp)
                                        .border(
                                            width = 1.dp,
                                            color = Color(0xFFE0E0E0),
                                            shape = AppTheme.shapes.medium
                                        ),
                                    count = speeds.size,
                                    state = state,
                                    itemWidth = columnWidth / 5,
                                    unfocusedCount = 2,
                                    userScrollEnabled = false,
                                    focus = {},
                                    display = { index ->
                                        val isSelected = index == state.currentIndexSnapshot
                                        val isNeighbour = index == state.currentIndexSnapshot - 1 ||
                                                index == state.currentIndexSnapshot + 1
                                        val alpha = if (isSelected || isNeighbour) 1f else 0.3f
                                        val scale by animateFloatAsState(
                                            targetValue = if (isSelected) 1f else if (isNeighbour) 0.8f else 0.6f
                                        )
                                        Box(
                                            modifier = Modifier
                                                .clickable {
                                                    scope.launch { state.animateScrollToIndex(index) }
                                                }
                                                .graphicsLayer {
                                                    this.alpha = alpha
                                                    scaleX = scale
                                                    scaleY = scale
                                                }
                                        ) {
                                            Content(index)
                                        }
                                    }
                                ) { index ->
                                    Text(
                                        text = speedListString[index],
                                        modifier = Modifier.fillMaxWidth(),
                                        color = if (index == state.currentIndex) Color(0xFFEE255C) else Color.Gray,
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.typography.h5SemiBold
                                    )
                                }
                            }
                        } else {
                            if (showSpeed) {
                                // The cover's size comes from the row weight and padding, not from
                                // wheelSize. The aspect ratio of the image inside keeps it square.
                                Card(
                                    modifier = Modifier
                                        .padding(24.dp)
                                        .weight(1f),
                                    shape = AppTheme.shapes.medium,
                                    elevation = CardDefaults.cardElevation(defaultElevation = 12.dp)
                                ) {
                                    ImageWithPlaceholder(
                                        rememberAsyncImagePainter(urlBuilder.getUrlBuilder(bookDto.imageUrl)),
                                        { Box(modifier = Modifier.fillMaxSize()) },
                                        "",
                                        Modifier
                                            .fillMaxWidth()
                                            .aspectRatio(1f)
                                    )
                                }
                            } else {
                                // Details take the left half and scroll with the shared
                                // scrollState.
                                Column(
                                    modifier = Modifier
                                        .padding(top = 12.dp)
                                        .weight(1f)
                                        .verticalScroll(scrollState)
                                ) {
                                    BookInfo(
                                        authors = bookDto.authors,
                                        genres = bookDto.genres,
                                        bookName = bookDto.bookName,
                                        annotation = bookDto.annotation
                                    )
                                }
                            }
                        }
                        // The right half stacks its content from the bottom, so the player stays
                        // at the lower edge and the text sits directly above it.
                        Column(
                            modifier = Modifier
                                .padding(24.dp)
                                .weight(1f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.Bottom
                        ) {
                            if (showSpeed) {
                                // Duration, author and title are grouped here with 8dp gaps, while
                                // the compact layout places the duration above the cover instead.
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Text(
                                        text = "${total(Vocabulary.localization)} " +
                                                DateUtils.getHoursAndMinutes(
                                                    bookDto.duration,
                                                    hours(Vocabulary.localization),
                                                    min(Vocabulary.localization)
                                                ),
                                        style = AppTheme.typography.subHeading3,
                                    )
                                    Text(
                                        text = bookDto.authors.firstOrNull()?.name ?: "",
                                    )
                                    Text(
                                        text = bookDto.bookName,
                                        modifier = Modifier
                                            .padding(bottom = 8.dp)
                                            .basicMarquee(),
                                        maxLines = 1,
                                        style = AppTheme.typography.h5,
                                    )
                                }
                            }
                            // Same player arguments as the compact layout. It also reads only the
                            // first audio file and shares the showTotal holder that switches the
                            // left half to the wheel.
                            AudioPlayer(
                                fileName = bookDto.audioFiles[0].fatName,
                                url = bookDto.audioFiles[0].fileName,
                                isAutoPlay = bookDto.isAutoPlay,
                                mediaController = viewModel.controller,
                                speedMode = showTotal
                            )
                        }
                    }
                }
            }
        }
    }
}
