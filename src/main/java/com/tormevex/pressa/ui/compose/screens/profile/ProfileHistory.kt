/*
 * Shows the user's reading history as one lazy grid that switches between magazines and articles.
 * A header cell holds a title and a Tumbler that writes the chosen mode to the view model, and the
 * view model's isJournal and sort flows drive everything below it. In magazine mode a filter
 * dropdown sits above one-column cover cells; in article mode a similar dropdown sits above wider
 * article cells. Both dropdowns send the chosen sort and filters back through setNewFilters, and
 * tapping a cell navigates to a reader route built from that item's ids.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.profileHistory
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.remote.dto.convertToBaseArticle
import com.tormevex.pressa.ui.compose.components.ArticleCoverSmall
import com.tormevex.pressa.ui.compose.components.ExposedDropdown
import com.tormevex.pressa.ui.compose.components.MagazineHistoryCover
import com.tormevex.pressa.ui.compose.components.Tumbler
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ProfileHistoryViewModel

@Composable
fun ProfileHistory(
    navController: NavController,
    viewModel: ProfileHistoryViewModel
) {
    val isJournal by viewModel.isJournal.collectAsState()
    val sort by viewModel.sort.collectAsState()

    // Expanded state of the magazine and article dropdowns
    val showSearch = remember { mutableStateOf(false) }
    val showSort = remember { mutableStateOf(false) }

    val listState = rememberLazyGridState()

    // All four paging flows are collected on every composition, whichever mode is currently shown.
    val magazineFiltrations = viewModel.magazineFiltrationIds.collectAsLazyPagingItems()
    val articleFiltrations = viewModel.articlesFiltrationIds.collectAsLazyPagingItems()
    val magazineHistory = viewModel.magazineHistory.collectAsLazyPagingItems()
    val articleHistory = viewModel.articleHistory.collectAsLazyPagingItems()

    val widthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass

    // The remember has no key, so the count is taken from the width class at first composition and
    // a later width change does not update it; for example, MEDIUM gives 4 columns.
    val magazineColumns by remember {
        mutableIntStateOf(
            when (widthSizeClass) {
                WindowWidthSizeClass.EXPANDED -> 6
                WindowWidthSizeClass.MEDIUM -> 4
                else -> 2
            }
        )
    }
    // Number of grid columns a single article cell spans
    val articleColumns by remember {
        // With 6 columns on EXPANDED, a span of 3 fits two articles per row; with MEDIUM's 4
        // columns a span of 2 also gives two per row, and with the 2-column default a span of 2
        // gives one per row.
        mutableIntStateOf(
            when (widthSizeClass) {
                WindowWidthSizeClass.EXPANDED -> 3
                else -> 2
            }
        )
    }

    // The grid's column count is the magazine count, so each magazine cell fills one column while
    // header cells span the whole row.
    LazyVerticalGrid(
        columns = GridCells.Fixed(magazineColumns),
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 15.dp, end = 15.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        // Spanning every column keeps the title and mode switch centred above the grid in both
        // modes.
        item(span = { GridItemSpan(magazineColumns) }) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = profileHistory(Vocabulary.localization),
                    style = AppTheme.typography.h1ProfileTitle
                )

                Spacer(modifier = Modifier.height(15.dp))

                Tumbler(
                    isJournal,
                    onJournalChange = { viewModel.setJournal(it) }
                )
            }
        }

        if (isJournal) {
            item(span = { GridItemSpan(magazineColumns) }) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This dropdown gets true here and false in article mode, and each mode keeps
                    // its own expanded flag, so the two dropdowns do not share open state.
                    ExposedDropdown(magazineFiltrations, true, sort, showSearch) { newSort, filters ->
                        viewModel.setNewFilters(newSort, filters)
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }

            items(
                count = magazineHistory.itemCount
            ) { index ->
                val mag = magazineHistory[index]
                // A null entry is a paging placeholder that has not loaded yet, so nothing is
                // drawn for it until data arrives.
                if (mag != null) {
                    MagazineHistoryCover(
                        Modifier
                            .padding(bottom = 15.dp)
                            .fillMaxWidth()
                            .aspectRatio(0.6f),
                        mag
                    ) {
                        // The route appends the magazine id and issue id, then the fixed segments
                        // 0 and false; for example, ids 7 and 12 give the MagazineReader route
                        // followed by /7/12/0/false.
                        navController.navigate(
                            NavigationItem.MagazineReader.route + "/" + mag.id + "/" + mag.issue.id + "/0/false"
                        )
                    }
                }
            }
        } else {
            item(span = { GridItemSpan(magazineColumns) }) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The lambda's sort parameter shadows the collected sort state, so the new
                    // value chosen in the dropdown is the one passed on.
                    ExposedDropdown(articleFiltrations, false, sort, showSort) { sort, filters ->
                        viewModel.setNewFilters(sort, filters)
                    }
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }

            // Each article cell spans articleColumns grid columns instead of one, which sets how
            // many articles share a row.
            items(
                count = articleHistory.itemCount,
                span = { GridItemSpan(articleColumns) }
            ) { index ->
                val art = articleHistory[index]
                if (art != null) {
                    // The history item is converted for the cover component, while navigation uses
                    // the raw item's article, magazine, issue and category ids to build the reader
                    // route.
                    ArticleCoverSmall(art.convertToBaseArticle()) {
                        navController.navigate(
                            Helpers.getArticleReaderRoute(
                                art.id,
                                art.magazineId,
                                art.issueId,
                                art.categoryId,
                            )
                        )
                    }
                }
            }
        }
    }
}
