/*
 * Shows a paged grid of magazine covers for one category, under a top bar with a back button, a
 * title and a toggle for a category filter card. On first composition a LaunchedEffect gives the
 * view model the category and asks for offline download data, and nothing else is drawn until the
 * view model's isInitialize flow is true. The top bar's height follows the collapsing connection's
 * offset, and the grid is padded by that same height so covers start below the bar. Each cover
 * gets its download status from the offline data and its favourite state from the favourite
 * updates. Tapping a cover opens the reader when the last issue is free, and the details page
 * otherwise.
 */
package com.tormevex.pressa.ui.compose.screens.magazinesList

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.R
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.editorsChoice
import com.tormevex.pressa.common.locale.newMagazines
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.AutoResizeText
import com.tormevex.pressa.ui.compose.components.FilterCard
import com.tormevex.pressa.ui.compose.components.FontSizeRange
import com.tormevex.pressa.ui.compose.components.MagazineCover
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.MagazineListViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun MagazinesListScreen(
    categoryId: Int, connection: CollapsingAppBarNestedScrollConnection,
    viewModel: MagazineListViewModel = koinViewModel()
) {
    val navController = AppTheme.navController
    val context = LocalActivity.current
    AppTheme.screenWidth
    // Simple mode means the screen was opened for a single category: the picker button is then
    // disabled and drawn white.
    var simpleMode by remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        // Any category other than ALL turns on simple mode.
        if (categoryId != ContentCategory.ALL.catId) {
            simpleMode = true
        }
        viewModel.setNewCategory(categoryId, true)
        viewModel.getOfflineMagData()
    }
    val isInitialize = viewModel.isInitialize.collectAsState().value
    // Until initialisation finishes the screen draws nothing; the effect above is placed before
    // this return so it still starts and can trigger initialisation.
    if (!isInitialize) return

    val offlineMagData = viewModel.offlineMagData.collectAsState().value
    val updateFavStates = viewModel.updateFavStatus.collectAsState().value
    val magazines = viewModel.magazines.collectAsLazyPagingItems()
    // Reading intValue here subscribes to the state, so a category change from the filter card
    // recomposes the screen.
    val selectedCategory = viewModel.selectedCategory.intValue

    // Index of the cover currently showing its overlay, -1 when none
    val selectedMagazine = remember { mutableIntStateOf(-1) }

    val editorsChoiceText = editorsChoice(Vocabulary.localization)
    val newMagazinesText = newMagazines(Vocabulary.localization)
    val categoryName = viewModel.categoryName.collectAsState().value
    // The title is recomputed only when categoryName changes. A non-empty name always wins. With
    // an empty name, NEW_MAG shows the new-magazines text, REC_MAG keeps the editors' choice text,
    // and any other category gives an empty title.
    val titleText by remember(categoryName) {
        var text = editorsChoiceText
        if (categoryName != "") text = categoryName
        else if (categoryId == ContentCategory.NEW_MAG.catId) {
            text = newMagazinesText
        } else if (categoryId != ContentCategory.REC_MAG.catId) {
            text = ""
        }
        mutableStateOf(text)
    }

    // Keyed on the bar offset, so whenever a recomposition sees a different offset the card flag
    // resets to false and an open filter card closes while the bar scrolls.
    var showCategories by remember(connection.categoryBarOffset) { mutableStateOf(false) }

    // Column count follows the window width class: compact gives 2, medium 4, expanded 6.
    val cellsCount = when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
        WindowWidthSizeClass.MEDIUM -> 4
        WindowWidthSizeClass.EXPANDED -> 6
        else -> 2
    }

    val density = LocalDensity.current
    // The offset is added to the full bar height in pixels and converted to dp, for example a max
    // of 150 px with an offset of -50 gives 100 px.
    val categoryBarHeight by remember(connection.categoryBarOffset) {
        derivedStateOf {
            with(density) { (connection.categoryBarMaxHeight + connection.categoryBarOffset).toDp() }
        }
    }

    // Scroll deltas from the grid pass through the connection, which lets it change
    // categoryBarOffset and so resize the bar.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(connection = connection)) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(cellsCount),
            modifier = Modifier.padding(top = categoryBarHeight),
            contentPadding = PaddingValues(start = 15.dp, top = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // Reading magazines[index] can trigger loading of the page; slots whose item is still
            // null draw nothing.
            items(magazines.itemCount) { index ->
                val magazine = magazines[index]
                if (magazine != null) {
                    // The callback given to Helpers.onNotVisible resets the shared selection to
                    // -1, the value for no open overlay.
                    val modifier = with(Helpers) { Modifier.onNotVisible { selectedMagazine.intValue = -1 } }
                        .padding(end = 15.dp, bottom = 15.dp)
                        .fillMaxWidth()
                        .aspectRatio(0.6f)
                    val currentFavState = Helpers.getCurrentFavState(updateFavStates, magazine.id)
                    // Status of the magazine's last issue from the offline records, taking the
                    // first match and defaulting to NOT_DOWNLOADED when there is none.
                    val isEligible =
                        offlineMagData.firstOrNull { it.issueId == magazine.lastIssue.id }?.downloadingStatus
                            ?: DownloadStatus.NOT_DOWNLOADED
                    MagazineCover(
                        modifier,
                        selectedMagazine,
                        magazine,
                        downloadStatus = isEligible,
                        magFavSate = currentFavState,
                        onFavouriteClick = {
                            viewModel.toggleFavoriteStatus(it)
                        },
                        onDownloadClick = {
                            (context as MainActivity).downloadMagazine(
                                OfflineDownloadData(
                                    magazineId = it.id, issueId = it.lastIssue.id,
                                    magName = it.name, issueName = it.lastIssue.name,
                                    thumbUrl = it.lastIssue.thumbMobile, datePublished = it.lastIssue.releasedAt
                                )
                            )
                        },
                        onMagazineClick = {
                            if (magazine.lastIssue.isFreeIssue)
                                navController.navigate(
                                    NavigationItem.MagazineReader.route +
                                            "/${magazine.id}/${magazine.lastIssue.id}/0/false"
                                )
                            else navController.navigate(NavigationItem.MagazineDetails.route + "/${magazine.id}")
                        }
                    )
                }
            }
        }

        // Declared after the grid inside the Box, so the filter card is drawn over the covers as
        // it fades and expands in.
        AnimatedVisibility(
            visible = showCategories,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // Choosing a category reloads the list through setNewCategory and closes the card.
            FilterCard(selectedCategory, viewModel.categoriesData) {
                viewModel.setNewCategory(it)
                showCategories = false
            }
        }

        // Declared last, the bar is drawn above both the grid and the card, and its height shrinks
        // with categoryBarHeight as the user scrolls.
        Row(
            modifier = Modifier
                .background(Color.White)
                .height(categoryBarHeight)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = {
                navController.navigateUp()
            }) {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "")
            }

            // The title stays on one line, with the font size between 10 and 30 sp so that it
            // fits.
            AutoResizeText(
                text = titleText,
                fontSizeRange = FontSizeRange(
                    min = 10.sp, max = 30.sp
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 10.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.typography.h1Bold,
            )
            // In simple mode the toggle is disabled, so the category list cannot be opened.
            IconButton(onClick = {
                showCategories = !showCategories
            }, enabled = !simpleMode) {
                // A white tint on the white bar makes the disabled picker icon blend in.
                if (simpleMode) {
                    Icon(
                        painter = painterResource(R.drawable.ic_picker), contentDescription = "",
                        tint = Color.White
                    )
                } else {
                    // The icon is black while the card is closed and uses the accent colour while
                    // it is open.
                    Icon(
                        painter = painterResource(R.drawable.ic_picker), contentDescription = "",
                        tint = if (!showCategories) Color.Black else AppTheme.colors.accent
                    )
                }
            }
        }
    }
}
