/*
 * Shows the saved item the user can continue from. Player asks the view model once to load saved
 * content, then collects its state and picks a branch by state type. Audio and Empty states
 * navigate away at once. Ebook and Journal states draw a cover card with a gradient button that
 * opens the matching reader. Any other state shows a loader. The ebook and journal layouts depend
 * on window width: compact windows stack the cover above a button sized to the card's measured
 * width, and wider windows place them side by side.
 */
package com.tormevex.pressa.ui.compose.screens.player

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.window.core.layout.WindowWidthSizeClass
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.continueReading
import com.tormevex.pressa.common.locale.continueWatching
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.PlayerStates
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.data.remote.dto.EBookDto
import com.tormevex.pressa.data.remote.dto.JournalDto
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.GradientButton
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.PlayerViewModel
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * It is an extension on ColumnScope because the compact card uses weight, which needs a Column
 * parent. The network default comes from Koin and builds the cover image request from
 * dto.imageUrl.
 */
@Composable
fun ColumnScope.BookPlayerContent(
    dto: EBookDto,
    navController: NavController,
    network: CoilNetwork = koinInject(),
) {
    val density = LocalDensity.current
    // Starts at 0.dp, so the compact button has zero width on the first frame. Once
    // onGloballyPositioned reports the card's size, this state changes and recomposition gives the
    // button the card's width. For example, a card 693 px wide at density 2.625 gives 264 dp.
    var cardWidth by remember { mutableStateOf(0.dp) }

    val widthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass

    // Only COMPACT gets the stacked layout. Every other width class falls through to the
    // side-by-side Row.
    if (widthSizeClass == WindowWidthSizeClass.COMPACT) {
        // weight(0.7f) gives the card a share of the column's leftover height. aspectRatio keeps
        // width to height at 0.77, so a card 400 dp tall is about 308 dp wide.
        Card(
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .aspectRatio(0.77f)
                .onGloballyPositioned { coordinates ->
                    // Update card width when its size changes
                    cardWidth = with(density) { coordinates.size.width.toDp() }
                },
            shape = AppTheme.shapes.medium,
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        ) {
            // The Box layers the transparent details card over the bottom of the cover image
            // instead of placing it below.
            Box(modifier = Modifier.fillMaxSize()) {
                // Cover Image
                ImageWithPlaceholder(
                    rememberAsyncImagePainter(network.getUrlBuilder(dto.imageUrl)),
                    { AnimatedLoader() },
                    "",
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.77f),
                    contentScale = ContentScale.Crop,
                )

                // Details
                Card(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(24.dp),
                    shape = AppTheme.shapes.medium,
                    colors = CardDefaults.cardColors(containerColor = Color.Transparent),
                ) {
                    Column(
                        modifier = Modifier.padding(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // Author name in a fixed grey, with the book title below it in the theme's
                        // h2SemiBold style.
                        Text(
                            text = dto.authorName,
                            color = Color(0xFF6F6F6F)
                        )
                        Text(
                            text = dto.bookName,
                            style = AppTheme.typography.h2SemiBold,
                        )
                    }
                }
            }
        }

        // The positional arguments after onClick follow GradientButton's own parameter order. The
        // width comes from cardWidth so the button lines up with the card above it.
        GradientButton(
            onClick = {
                openEbookReader(dto, navController)
            },
            Color(0xFF2E2E8D),
            true,
            Color(0xFF6E2F92),
            continueReading(Vocabulary.localization),
            Modifier
                .width(cardWidth)
                .height(50.dp)
        )
    } else {
        // The wide layout puts the cover on the left and a column with text and button on the
        // right. The Row sets no spacing, so any gap comes from the details column's horizontal
        // padding.
        Row {
            // Book Cover Image
            Card(
                modifier = Modifier.aspectRatio(0.77f),
                shape = AppTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            ) {
                ImageWithPlaceholder(
                    rememberAsyncImagePainter(network.getUrlBuilder(dto.imageUrl)),
                    { AnimatedLoader() },
                    "",
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.77f),
                    contentScale = ContentScale.Crop,
                )
            }
            // The transparent container means only the text and the button show against the
            // background.
            Card(
                modifier = Modifier,
                shape = AppTheme.shapes.medium,
                colors = CardDefaults.cardColors(containerColor = Color.Transparent),
            ) {
                // Details
                Column(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    Text(
                        text = dto.authorName,
                        color = Color(0xFF6F6F6F)
                    )
                    Text(
                        text = dto.bookName,
                        style = AppTheme.typography.h2SemiBold,
                    )

                    // Takes whatever height is left in the details column, pushing the button
                    // below the title and author.
                    Spacer(modifier = Modifier.weight(1f))

                    // Continue Reading Button
                    GradientButton(
                        onClick = {
                            openEbookReaderFromCard(dto, navController)
                        },
                        Color(0xFF2E2E8D),
                        true,
                        Color(0xFF6E2F92),
                        continueReading(Vocabulary.localization),
                        Modifier
                            .fillMaxWidth()
                            .height(50.dp)
                    )
                }
            }
        }
    }
}

/**
 * Used by the wide layout's button. It builds the same route as openEbookReader: the whole
 * EBookDto becomes JSON and is placed in the {bookUrls} placeholder of the BookReader route.
 */
private fun openEbookReaderFromCard(
    dto: EBookDto,
    navController: NavController,
) {
    val moshi = Moshi.Builder().build()
    // A lenient adapter is built on each call. Serializing the full DTO means the reader receives
    // every field, not just the URLs.
    val jsonAdapter = moshi.adapter(EBookDto::class.java).lenient()
    val jsonString = jsonAdapter.toJson(dto)

    // URLEncoder form-encodes the JSON so its braces, quotes and slashes stay inside one route
    // argument. For example, {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D, with the space turned
    // into '+'.
    navController.navigate(
        NavigationItem.BookReader.route.replace(
            "{bookUrls}",
            URLEncoder.encode(jsonString, "UTF-8")
        )
    )
}

/**
 * Used by the compact layout's button, with the same serialization and route substitution as
 * openEbookReaderFromCard.
 */
private fun openEbookReader(
    dto: EBookDto,
    navController: NavController,
) {
    val moshi = Moshi.Builder().build()
    val jsonAdapter = moshi.adapter(EBookDto::class.java).lenient()
    val jsonString = jsonAdapter.toJson(dto)

    navController.navigate(
        NavigationItem.BookReader.route.replace(
            "{bookUrls}",
            URLEncoder.encode(jsonString, "UTF-8")
        )
    )
}

/**
 * Follows the same compact and wide split as BookPlayerContent, but shows only the cover and a
 * button with no author or title text. The button label comes from continueWatching.
 */
@Composable
fun ColumnScope.JournalPlayerContent(
    dto: JournalDto,
    navController: NavController,
    network: CoilNetwork = koinInject(),
) {
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    val density = LocalDensity.current
    // Same zero-then-measured width cycle as in BookPlayerContent. The compact button reads this
    // value.
    var cardWidth by remember { mutableStateOf(0.dp) }

    if (windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.COMPACT) {
        Card(
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp)
                .aspectRatio(0.77f)
                .onGloballyPositioned { coordinates ->
                    // Update card width when its size changes
                    cardWidth = with(density) { coordinates.size.width.toDp() }
                },
            shape = AppTheme.shapes.medium,
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
        ) {
            // Card Image
            ImageWithPlaceholder(
                rememberAsyncImagePainter(network.getUrlBuilder(dto.imageUrl)),
                { AnimatedLoader() },
                "",
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(0.77f),
                contentScale = ContentScale.Crop,
            )
        }

        // Opens the magazine reader through the path-segment route rather than a JSON argument.
        GradientButton(
            onClick = {
                openMagazineReader(navController, dto)
            },
            Color(0xFF2E2E8D),
            true,
            Color(0xFF6E2F92),
            continueWatching(Vocabulary.localization),
            Modifier
                .width(cardWidth)
                .height(50.dp)
        )
    } else {
        // Spaces the cover and button 24 dp apart and centres them vertically against each other.
        Row(
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Cover Image
            Card(
                modifier = Modifier.aspectRatio(0.77f),
                shape = AppTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            ) {
                ImageWithPlaceholder(
                    rememberAsyncImagePainter(network.getUrlBuilder(dto.imageUrl)),
                    { AnimatedLoader() },
                    "",
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.77f),
                    contentScale = ContentScale.Crop,
                )
            }
            GradientButton(
                onClick = {
                    openMagazineReaderRoute(navController, dto)
                },
                Color(0xFF2E2E8D),
                true,
                Color(0xFF6E2F92),
                continueWatching(Vocabulary.localization),
                Modifier
                    .fillMaxWidth()
                    .height(50.dp)
            )
        }
    }
}

/**
 * Builds the route by plain string joining, without encoding:
 * route/magId/issueId/scrollPosition/false. For example, magId 12, issueId 345 and scrollPosition
 * 7 give "<route>/12/345/7/false". The last segment is always the literal "false".
 */
private fun openMagazineReader(
    navController: NavController,
    dto: JournalDto,
) {
    val routePath =
        NavigationItem.MagazineReader.route + "/" + dto.magId + "/" + dto.issueId + "/" + dto.scrollPosition + "/" + "false"

    navController.navigate(routePath)
}

/**
 * Builds the same path as openMagazineReader and is called from the wide layout's button.
 */
private fun openMagazineReaderRoute(
    navController: NavController,
    dto: JournalDto,
) {
    val routePath =
        NavigationItem.MagazineReader.route + "/" + dto.magId + "/" + dto.issueId + "/" + dto.scrollPosition + "/" + "false"

    navController.navigate(routePath)
}


@Composable
fun Player(model: PlayerViewModel = koinViewModel()) {
    // The NavController comes from AppTheme rather than a parameter, so every branch navigates
    // with the same controller.
    val navController = AppTheme.navController

    // Keyed on Unit, so the load runs once while Player stays in composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.getSavedContentData()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Collecting playerContent as state recomposes this Column on each emission, and the when
        // below picks a branch for the new value.
        val playerState = model.playerContent.collectAsState()
        when (val content = playerState.value) {
            is PlayerStates.Audio -> {
                // The Audio state draws nothing and only navigates. Keying on Unit makes the
                // navigation run once each time this branch enters composition.
                LaunchedEffect(Unit) {
                    val moshi = Moshi.Builder().build()
                    val jsonAdapter = moshi.adapter(ABookDto::class.java).lenient()
                    // The copy sends isAutoPlay as false, so the target screen receives the book as
                    // not playing whatever the saved state held.
                    val jsonString = jsonAdapter.toJson(content.aBookDto.copy(isAutoPlay = false))

                    // The aBookDto placeholder gets the URL-encoded JSON, encoded the same way as
                    // the ebook route.
                    navController.navigate(
                        NavigationItem.AudioBookReader.route.replace(
                            "{aBookDto}",
                            URLEncoder.encode(jsonString, "UTF-8")
                        )
                    ) {
                        // Helpers.audioScreenFixNav runs inside the navigate options block with
                        // the controller, so it shapes how this navigation treats the back stack.
                        with(Helpers) { audioScreenFixNav(navController) }
                    }
                }
            }

            is PlayerStates.Ebook -> {
                // Renders in this Column's scope, which the ColumnScope extension needs for its
                // weight modifier.
                BookPlayerContent(content.eBookDto, navController)
            }

            is PlayerStates.Journal -> {
                JournalPlayerContent(content.journalDto, navController)
            }

            is PlayerStates.Empty -> {
                // The Empty state still carries an eBookDto, and it is sent to the BookReader
                // route with the same JSON and URL encoding as openEbookReader.
                LaunchedEffect(Unit) {
                    navController.navigate(
                        NavigationItem.BookReader.route.replace(
                            "{bookUrls}",
                            URLEncoder.encode(
                                Moshi.Builder().build().adapter(EBookDto::class.java).lenient()
                                    .toJson(content.eBookDto), "UTF-8"
                            )
                        )
                    )
                }
            }

            else -> {
                // Covers any state not matched above, so a loader shows until one of the handled
                // states arrives.
                AnimatedLoader()
            }
        }
    }
}
