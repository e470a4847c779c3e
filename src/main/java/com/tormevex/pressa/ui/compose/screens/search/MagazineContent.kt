/*
 * Shows the magazine part of a search as a three-column grid fed by a paging flow. When the search
 * returns nothing, it instead shows a notice and a grid of recommended magazines taken from a
 * state flow. MagazineContent reads both flows from SearchViewModel, chooses a branch, and hands
 * each grid body to a LazyGridScope extension that emits one cover per index. Tapping a cover
 * navigates to the details route with the magazine id appended. The recommendation helpers cast
 * their state to Success, so they depend on MagazineContent checking that state first.
 */
package com.tormevex.pressa.ui.compose.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.recommended
import com.tormevex.pressa.common.locale.searchAssumption
import com.tormevex.pressa.common.locale.searchNothingFound
import com.tormevex.pressa.common.locale.searchOnRequest
import com.tormevex.pressa.data.local.states.SearchRecMagStates
import com.tormevex.pressa.data.remote.dto.SearchMagazine
import com.tormevex.pressa.ui.compose.components.MagazineSearchCover
import com.tormevex.pressa.ui.compose.components.MagazineSimpleCover
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.SearchViewModel

@Composable
fun MagazineContent(navController: NavController, viewModel: SearchViewModel) {
    val searchResults = viewModel.searchMagazines.collectAsLazyPagingItems()
    // Taking value here makes this composable recompose whenever the recommendation state changes.
    val recommendedMagazines = viewModel.recSearchMagRes.collectAsState().value
    // Nothing is shown while the first page is loading
    if (searchResults.loadState.refresh is LoadState.Loading) return
    if (searchResults.itemCount != 0) {
        // A first result whose query differs from the typed query means the results came for
        // another query. The text then says nothing was found for the typed query and names the
        // query used, for example typed "vouge" against a result query of "vogue".
        if (searchResults[0]?.query != viewModel.lastQuery.value) {
            Text(
                text = searchOnRequest(Vocabulary.localization) +
                    " \u201c" + viewModel.lastQuery.value + "\u201d " +
                    searchNothingFound(Vocabulary.localization) +
                    ", " + searchAssumption(Vocabulary.localization) +
                    " " + searchResults[0]?.query,
                modifier = Modifier.padding(bottom = 15.dp)
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            this.searchResultsGrid(searchResults, navController)
        }
    }
    // Recommendations appear only when there are no results and the recommendation state is
    // Success. For any other state nothing is drawn, and during a refresh the early return above
    // already skipped everything.
    if (searchResults.itemCount == 0 && recommendedMagazines is SearchRecMagStates.Success) {
        Text(
            text = searchOnRequest(Vocabulary.localization) +
                " \u201c" + viewModel.lastQuery.value + "\u201d " +
                searchNothingFound(Vocabulary.localization),
            modifier = Modifier.fillMaxWidth()
        )
        Text(
            text = recommended(Vocabulary.localization),
            modifier = Modifier.padding(vertical = 20.dp),
            style = AppTheme.typography.h1
        )
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            contentPadding = PaddingValues(bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            this.recommendedMagazinesGrid(recommendedMagazines, navController)
        }
    }
}

private fun LazyGridScope.searchResultsGrid(
    searchResults: LazyPagingItems<SearchMagazine>,
    navController: NavController
) {
    // Items are keyed by position only, and each index is resolved in magazineSearchItem when it
    // is composed.
    items(count = searchResults.itemCount) { index ->
        this.magazineSearchItem(searchResults, navController, index)
    }
}

@Composable
private fun LazyGridItemScope.magazineSearchItem(
    searchResults: LazyPagingItems<SearchMagazine>,
    navController: NavController,
    i: Int
) {
    // Reading by index through LazyPagingItems lets Paging see which item is accessed and load
    // more pages near the end. A null placeholder renders no cover.
    val magazine = searchResults[i]
    if (magazine != null) {
        MagazineSearchCover(
            modifier = Modifier.fillMaxWidth().aspectRatio(0.6f),
            magazine = magazine,
            onMagazineClick = { openSearchMagazine(navController, magazine) }
        )
    }
}

/**
 * The details route takes the id as a path segment, so an id of 42 yields the route followed by
 * "/42".
 */
private fun openSearchMagazine(navController: NavController, searchMagazine: SearchMagazine) {
    navController.navigate(
        NavigationItem.MagazineDetails.route + "/" + searchMagazine.id
    )
}

private fun LazyGridScope.recommendedMagazinesGrid(
    recommendedMagazines: SearchRecMagStates,
    navController: NavController
) {
    // The cast succeeds only because MagazineContent calls this after its Success check. Any other
    // state would throw ClassCastException.
    items(count = (recommendedMagazines as SearchRecMagStates.Success).magazines.size) { index ->
        this.recommendedMagazineItem(recommendedMagazines, navController, index)
    }
}

@Composable
private fun LazyGridItemScope.recommendedMagazineItem(
    recommendedMagazines: SearchRecMagStates,
    navController: NavController,
    index: Int
) {
    // Rows are separated by this bottom padding, since this grid sets no verticalArrangement.
    MagazineSimpleCover(
        modifier = Modifier.padding(
            bottom = 15.dp
        ).fillMaxWidth().aspectRatio(0.6f),
        magazine = (recommendedMagazines as SearchRecMagStates.Success).magazines.get(index),
        onMagazineClick = { openRecommendedMagazine(navController, recommendedMagazines, index) }
    )
}

private fun openRecommendedMagazine(
    navController: NavController,
    recommendedMagazines: SearchRecMagStates,
    it: Int
) {
    // The magazine is looked up by index when the click happens, from the same Success list the
    // cover was drawn from.
    navController.navigate(
        NavigationItem.MagazineDetails.route + "/" + (recommendedMagazines as SearchRecMagStates.Success).magazines.get(
            it
        ).id
    )
}
