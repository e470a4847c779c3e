/*
 * Shows one news article from the state flow of NewsReaderViewModel, asking the model to load it
 * on first composition and again when an UpdateContent event arrives on the bus while the state is
 * an error. A Success state renders the cover image, date, category, headline, the HTML body in a
 * TextView and a horizontal row of related news; every other state shows a loader. Night mode and
 * font size live in saveable state shared with NewsMenu, and each change to either switches the
 * system bar style and persists both settings through the model. Scrolling feeds the collapsing
 * app bar connection, whose offset also positions the menu.
 */
package com.tormevex.pressa.ui.compose.screens.newsReader

import android.annotation.SuppressLint
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.locale.mightBeInteresting
import com.tormevex.pressa.common.locale.show_video
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.data.local.states.NewsReaderState
import com.tormevex.pressa.repository.articleReader.ReadingMode
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.NewsCover
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.NewsReaderViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The model, event bus and image network helper come from Koin by default, so callers normally
 * pass only the two ids and the scroll connection.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun NewsReader(
    categoryId: Int,
    newsId: Int,
    connection: CollapsingAppBarNestedScrollConnection,
    model: NewsReaderViewModel = koinViewModel(),
    bus: EventsBus = koinInject(),
    network: CoilNetwork = koinInject()
) {
    val navController = AppTheme.navController
    val localization = Vocabulary.localization
    val scrollState = rememberScrollState()
    val systemUiController = AppTheme.systemUiController

    // Keyed on Unit, this runs once when the screen enters composition and not on recomposition;
    // the value from localization.show_video() is passed to the model as its language argument.
    LaunchedEffect(Unit) {
        val lang = localization.show_video()
        model.loadNewsData(newsId, categoryId, lang)
    }

    // Reading the collected value here means each emission of readingData recomposes the screen
    // and picks the branch below.
    val state = model.readingData.collectAsState().value

    // The reload runs only when the current state is Error, so UpdateContent events that arrive
    // while loading or after success are ignored.
    bus.flowEvent.collectWithLifecycle { event ->
        if (event is Event.UpdateContent) {
            if (state is NewsReaderState.Error) {
                val lang = localization.show_video()
                model.loadNewsData(newsId, categoryId, lang)
            }
        }
    }

    when (state) {
        is NewsReaderState.Success -> {
            // The saveable initializer runs only on the first composition of this branch or on
            // restore, so a later emission with a different readingMode does not overwrite the
            // reader's toggle; any mode other than DAY starts in night mode.
            val isNightReadingMode =
                rememberSaveable { mutableStateOf(state.readingMode != ReadingMode.DAY) }
            val readingFontSize = rememberSaveable { mutableStateOf(state.readingFontSize) }
            val density = LocalDensity.current
            // The bar height and offset are pixels and are converted to dp for NewsMenu; for
            // example 150px plus an offset of -30px gives 120px, which is 40.dp at a density of 3.
            val offset by remember(connection.categoryBarOffset) {
                derivedStateOf {
                    with(density) {
                        (connection.categoryBarMaxHeight + connection.categoryBarOffset).toDp()
                    }
                }
            }

            // Keyed on both values, the effect also runs on the first composition, so the bar
            // style is applied immediately, and it saves mode and font size together so neither
            // setting is lost when only the other changes.
            LaunchedEffect(isNightReadingMode.value, readingFontSize.value) {
                if (isNightReadingMode.value) {
                    systemUiController.setDarkBars()
                    model.saveReadingSettings(
                        readingMode = ReadingMode.NIGHT,
                        readingFS = readingFontSize.value
                    )
                } else {
                    systemUiController.setLightBars()
                    model.saveReadingSettings(
                        readingMode = ReadingMode.DAY,
                        readingFS = readingFontSize.value
                    )
                }
            }

            // nestedScroll comes before verticalScroll so that the connection acts as the parent
            // of the scrollable column and receives its scroll deltas.
            Column(
                modifier = Modifier.nestedScroll(connection = connection)
                    .verticalScroll(scrollState)
                    .background(if (isNightReadingMode.value) Color(0xFF313131) else AppTheme.colors.articleOrNewsBackgroundDay),
            ) {
                // The image address is passed through the network helper's URL builder before Coil
                // loads it.
                Image(
                    painter = rememberAsyncImagePainter(network.getUrlBuilder(state.news.image)),
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier.padding(16.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Text(
                            text = state.news.publishDate,
                            color = Color(if (isNightReadingMode.value) 0xFFFFFFFF else 0xFF000000)
                        )
                        Text(
                            text = state.news.categoryName,
                            color = AppTheme.colors.accent
                        )
                    }
                    Text(
                        text = state.news.description,
                        color = Color(if (isNightReadingMode.value) 0xFFFFFFFF else 0xFF000000),
                        style = AppTheme.typography.h2Bold
                    )
                    // The factory runs only when the TextView is created, so the HTML text is
                    // assigned once, while update reapplies color and the zoomLevel as an sp size
                    // whenever the night mode or font size state changes; LinkMovementMethod makes
                    // links in the body clickable.
                    AndroidView(
                        factory = { ctx ->
                            TextView(ctx).apply {
                                text = state.htmlText
                                movementMethod = LinkMovementMethod.getInstance()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        update = { textView ->
                            textView.setTextColor(if (isNightReadingMode.value) android.graphics.Color.WHITE else android.graphics.Color.BLACK)
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, readingFontSize.value.zoomLevel.toFloat())
                        }
                    )
                    Text(
                        text = localization.mightBeInteresting(),
                        modifier = Modifier.padding(vertical = 16.dp).fillMaxWidth(),
                        color = Color(if (isNightReadingMode.value) 0xFFFFFFFF else 0xFF000000),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.h2Bold
                    )
                    // With the column padded by 16dp on each side, an inner width of 328dp lets
                    // the row measure at 360dp, and the 16dp content padding keeps the first card
                    // aligned with the text above.
                    LazyRow(
                        modifier = Modifier
                            // Lets the row extend past the column's horizontal padding
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(
                                    constraints.copy(maxWidth = constraints.maxWidth + 32.dp.roundToPx())
                                )
                                // The reported width exceeds the incoming constraints, and Compose
                                // centres such an oversized child within its allowed bounds, so
                                // the extra 32dp spills 16dp to each side.
                                layout(placeable.width, placeable.height) {
                                    placeable.place(0, 0)
                                }
                            }
                            .fillMaxWidth()
                            .height(240.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        // Items are addressed by index into anotherNews; an empty list shows no
                        // cards while the heading above still appears, and a tap navigates to the
                        // reader route built from that item's own id and category.
                        items(state.news.anotherNews.size) { index ->
                            NewsCover(
                                news = state.news.anotherNews[index],
                                onArticleClick = {
                                    navController.navigate(
                                        Helpers.getNewsReaderRoute(
                                            newsId = state.news.anotherNews[index].id,
                                            categoryId = state.news.anotherNews[index].categoryId
                                        )
                                    )
                                }
                            )
                        }
                    }
                }
            }

            // NewsMenu receives the same state holders, so changes it makes recolor this screen
            // and trigger the settings effect above.
            NewsMenu(isNightReadingMode, readingFontSize, offset)
        }

        else -> {
            // This covers loading and Error alike, so a failed load stays on the loader until an
            // UpdateContent event triggers another attempt.
            AnimatedLoader()
        }
    }
}
