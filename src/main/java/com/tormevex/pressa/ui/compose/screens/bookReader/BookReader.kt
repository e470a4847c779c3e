/*
 * Shows a loaded e-book as one scrolling column of TextViews, with a back/download row above it
 * and a paging bar drawn over its bottom edge. The view model is asked to load the file on first
 * composition and again on each UpdateContent event from the bus. Until its state is Success, only
 * a loader is shown. The scroll state starts from the position saved in the DTO and is written
 * back through the activity on pause or disposal. The arrows, the slider and the page label all
 * read or drive that same scroll state.
 */
package com.tormevex.pressa.ui.compose.screens.bookReader

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.media3.session.MediaController
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.ofPageBookReader
import com.tormevex.pressa.common.locale.page
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.LanguageUtils
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.data.local.states.BookReaderStates
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.BookSlider
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.BookReaderViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BookReader(
    controller: MediaController?,
    bookUrls: EBookDto,
    connection: CollapsingAppBarNestedScrollConnection,
    viewModel: BookReaderViewModel = koinViewModel(),
    bus: EventsBus = koinInject(),
) {
    val activity = LocalActivity.current
    // The saved offset is only used when the scroll state is first created, so it picks up where
    // reading last stopped; later changes to bookUrls do not move the scroll.
    val scrollState = rememberScrollState(bookUrls.scrollPosition)
    val navController = AppTheme.navController

    // Keeps the current scroll position as the reading position of the book
    val saveCurrent = {
        (activity as MainActivity).setEBook(bookUrls.copy(scrollPosition = scrollState.value))
    }

    // onPauseOrDispose runs both when the screen pauses and when it leaves composition, for
    // example after the back button pops it. The check saves when there is no controller or it is
    // not playing, and skips the save while playback is running.
    LifecycleResumeEffect(null) {
        onPauseOrDispose {
            if (controller?.isPlaying != true) saveCurrent()
        }
    }

    val screenHeight = AppTheme.screenHeight.toInt()

    // Both counters are zero-based and are set only by the two snapshot flows below; the label
    // adds one to each.
    var totalPages by remember { mutableIntStateOf(0) }
    var currentPage by remember { mutableIntStateOf(0) }
    val scope = rememberCoroutineScope()

    // Used only below API 29, where the download first needs storage permission; if the user
    // refuses, nothing happens.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            (activity as MainActivity).downloadContent(bookUrls.efile.fatName, bookUrls.efile.fileName)
        }
    }

    // Any UpdateContent event reloads the same file and type; all other events are ignored.
    bus.flowEvent.collectWithLifecycle { event ->
        if (event is Event.UpdateContent) {
            viewModel.loadEbook(bookUrls.efile.fatName, bookUrls.efile.type)
        }
    }

    // Keyed on Unit, so the first load runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadEbook(bookUrls.efile.fatName, bookUrls.efile.type)
    }

    // One page is one screen height of scrolled content
    LaunchedEffect(scrollState, screenHeight) {
        // With screenHeight 2000 and a scroll value of 4500, integer division gives currentPage 2,
        // which the label shows as page 3.
        snapshotFlow { scrollState.value }.collect { value ->
            currentPage = value / screenHeight
        }
    }

    // maxValue stays Int.MAX_VALUE until the content has been measured
    LaunchedEffect(scrollState, screenHeight) {
        // maxValue is the scrollable range beyond one viewport, so with max 9000 and screenHeight
        // 2000, totalPages becomes 4 and the label shows 5.
        snapshotFlow { scrollState.maxValue }.collect { max ->
            if (max != Int.MAX_VALUE) totalPages = max / screenHeight
        }
    }

    // Every state other than Success, errors included, falls through to the loader.
    when (val state = viewModel.bookState.collectAsStateWithLifecycle().value) {
        is BookReaderStates.Success -> {
            val density = LocalDensity.current
            // The height is appBarMaxHeight plus the current appBarOffset, converted from pixels
            // to dp. The row therefore resizes as the nested-scroll connection changes the offset,
            // and the value is re-derived whenever that offset key changes.
            val appBarHeight by remember(connection.appBarOffset) {
                derivedStateOf {
                    with(density) { (connection.appBarMaxHeight + connection.appBarOffset).toDp() }
                }
            }
            Column {
                Row(
                    modifier = Modifier.height(appBarHeight).fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Popping the back stack disposes this composable, which triggers the position
                    // save above.
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                    // From API 29 the download starts at once. Older versions go through the
                    // permission launcher, which starts the same download only once permission is
                    // granted.
                    IconButton(onClick = {
                        if (Build.VERSION.SDK_INT >= 29) {
                            (activity as MainActivity).downloadContent(
                                bookUrls.efile.fatName, bookUrls.efile.fileName
                            )
                        } else {
                            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        }
                    }) {
                        Icon(Icons.Filled.KeyboardArrowDown, contentDescription = null)
                    }
                }
                // The connection receives the inner column's scroll deltas, which is what moves
                // appBarOffset and so collapses or expands the row above.
                Box(
                    Modifier.fillMaxSize().nestedScroll(connection)
                ) {
                    Column(
                        Modifier
                            .verticalScroll(scrollState)
                            .fillMaxSize()
                    ) {
                        // All entries sit in a single scrolling column, so one scroll offset spans
                        // the whole book and drives paging and the slider.
                        for (index in state.str.indices) {
                            // Text and styling are applied only in factory, which runs when each
                            // view is first created.
                            AndroidView(
                                factory = { ctx ->
                                    TextView(ctx).apply {
                                        text = state.str[index]
                                        setTextColor(Color.Black.toArgb())
                                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                                        // Lets clickable spans in the entry's text respond to
                                        // taps.
                                        movementMethod = LinkMovementMethod.getInstance()
                                    }
                                },
                                modifier = Modifier.padding(horizontal = 24.dp)
                            )
                            // The bottom bar is drawn over this column inside the same Box. The
                            // extra space after the last entry gives the text room to scroll up
                            // from under the bar.
                            if (index == state.str.size - 1) {
                                Spacer(Modifier.height(50.dp))
                            }
                        }
                    }
                    // Aligned to the bottom of the Box and painted white, so it covers the text
                    // behind it instead of taking its own row in the layout.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.White)
                            .align(Alignment.BottomCenter),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceEvenly,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IconButton(
                                onClick = {
                                    scope.launch {
                                        // Moves back one screen height; the scroll state keeps the
                                        // target within 0..maxValue, so from offset 1000 with
                                        // height 2000 it stops at 0.
                                        scrollState.animateScrollTo(scrollState.value - screenHeight)
                                    }
                                },
                                modifier = Modifier.weight(0.2f)
                            ) {
                                Icon(Icons.Filled.KeyboardArrowLeft, contentDescription = null)
                            }
                            // The slider shows the raw pixel offset over 0..maxValue; dragging it
                            // animates to the chosen offset, cut to an Int.
                            BookSlider(
                                scrollState.value.toFloat(),
                                0f..scrollState.maxValue.toFloat(),
                                Modifier.weight(1f)
                            ) {
                                scope.launch {
                                    scrollState.animateScrollTo(it.toInt())
                                }
                            }
                            IconButton(
                                onClick = {
                                    scope.launch {
                                        // Moves forward one screen height; it stops at maxValue on
                                        // the last page.
                                        scrollState.animateScrollTo(scrollState.value + screenHeight)
                                    }
                                },
                                modifier = Modifier.weight(0.2f)
                            ) {
                                Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null)
                            }
                        }
                        // Shows one-based numbers built from the zero-based counters, with
                        // localized words and locale. For example, currentPage 2 and totalPages 4
                        // are passed as 3 and 5.
                        Text(
                            text = LanguageUtils.bookPageHelper(
                                currentPage + 1,
                                totalPages + 1,
                                page(Vocabulary.localization),
                                ofPageBookReader(Vocabulary.localization),
                                Vocabulary.localization.locale
                            ),
                            modifier = Modifier.padding(bottom = 12.dp),
                            color = Color(0xFFBEBEBE),
                            style = AppTheme.typography.subHeading2
                        )
                    }
                }
            }
        }

        else -> AnimatedLoader()
    }
}
