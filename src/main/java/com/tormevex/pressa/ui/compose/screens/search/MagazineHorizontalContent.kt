/*
 * Shows magazine search results as a one-row, sideways-scrolling grid, and shows recommendations
 * when the paged search comes back empty. The entry composable reads two streams from the view
 * model: paged search items and a recommendation state. When there are no search items, it shows a
 * heading and the recommended grid, but only if that state is Success. When there are items, it
 * may add a note that the results match another query, then shows the paged grid. Taps on either
 * kind of item navigate to the details route with the magazine id added as a path segment.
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
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.tormevex.pressa.common.locale.recommendedLow
import com.tormevex.pressa.common.locale.searchAssumption
import com.tormevex.pressa.common.locale.searchNothingFound
import com.tormevex.pressa.common.locale.searchOnRequest
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.data.local.states.SearchRecMagStates
import com.tormevex.pressa.data.remote.dto.SearchMagazine
import com.tormevex.pressa.ui.compose.components.MagazineSearchCover
import com.tormevex.pressa.ui.compose.components.MagazineSimpleCover
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.viewModels.SearchViewModel
import androidx.navigation.NavController
import androidx.paging.LoadState

@Composable
fun MagazineHorizontalContent(navController: NavController, viewModel: SearchViewModel) {
    // Paged items expose itemCount and loadState, and the composable branches on both; it
    // recomposes whenever either one changes.
    val magazines = viewModel.searchMagazines.collectAsLazyPagingItems()
    val recStates by viewModel.recSearchMagRes.collectAsState()

    // Nothing is shown while the refresh is in this load state
    if (magazines.loadState.refresh is LoadState.Loading) return

    // The refresh is no longer Loading here, so an empty list means the search produced nothing to
    // show and the recommendations take its place.
    if(magazines.itemCount == 0){
        // Recommendations show only in the Success state; every other state leaves this area
        // blank.
        when(recStates){
            is SearchRecMagStates.Success -> {
                // The heading joins localized fragments around the last query in curly quotes, for
                // example for "news": request fragment, then “news”, then the not-found fragment,
                // a comma, the recommended fragment and a colon.
                val topText = searchOnRequest(Vocabulary.localization) + " “${viewModel.lastQuery.value}” " +
                    searchNothingFound(Vocabulary.localization) + ", " + recommendedLow(Vocabulary.localization) + ":"
                Text(
                    text = topText,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                )
                // GridCells.Fixed(1) on a horizontal grid gives a single row, so items are laid
                // out left to right with 15dp gaps.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(1),
                    contentPadding = PaddingValues(bottom = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    content = { recommendedMagazinesGridContent(recStates, navController) },
                )
            }
            else -> { }
        }
    }else{
        // Indexing paged items also tells paging which item was reached. The first item's query
        // field names the query the results were found for, so when it differs from the typed
        // query, the note shows the query that was used.
        if(magazines[0]?.query != viewModel.lastQuery.value){
            Text(
                text = searchOnRequest(Vocabulary.localization) + " “${viewModel.lastQuery.value}” " +
                    searchNothingFound(Vocabulary.localization) + ", " + searchAssumption(Vocabulary.localization) +
                    " ${magazines[0]?.query}",
                modifier = Modifier.padding(bottom = 10.dp),
            )
        }
        LazyHorizontalGrid(
            rows = GridCells.Fixed(1),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
            modifier = Modifier.fillMaxWidth(),
            content = { searchMagazinesGridContent(magazines, navController) },
        )
    }
}

/**
 * The cast to Success throws for any other state, so this runs only from the Success branch above;
 * count is the size of that recommendation list.
 */
private fun LazyGridScope.recommendedMagazinesGridContent(
    states: SearchRecMagStates,
    navController: NavController,
) = items(
    count = (states as SearchRecMagStates.Success).magazines.size,
    itemContent = { index ->
        recommendedMagazineItem(
            states,
            navController,
            index
        )
    }
)

/**
 * aspectRatio(0.6f) is width over height, so a 90dp-wide cover is 150dp tall.
 */
@Composable
private fun LazyGridItemScope.recommendedMagazineItem(
    states: SearchRecMagStates,
    navController: NavController,
    index:Int
) {
    MagazineSimpleCover(
        modifier = Modifier
            .padding(bottom = 15.dp)
            .fillMaxWidth()
            .aspectRatio(0.6f),
        magazine = (states as SearchRecMagStates.Success).magazines[index],
        onMagazineClick = { navigateToRecommendedMagazine(navController, states, index) },
    )
}

/**
 * itemCount can include positions whose pages have not loaded yet; those positions come back as
 * null when indexed.
 */
private fun LazyGridScope.searchMagazinesGridContent(
    magazines: LazyPagingItems<SearchMagazine>,
    navController: NavController,
) = items(
    count = magazines.itemCount,
    itemContent = { index ->
        searchMagazineItem(
            magazines,
            navController,
            index
        )
    }
)

@Composable
private fun LazyGridItemScope.searchMagazineItem(
    magazines: LazyPagingItems<SearchMagazine>,
    navController: NavController,
    index: Int
) {
    // Reading an index while the row scrolls lets paging load nearby pages; a null (not yet
    // loaded) item draws nothing in its cell.
    magazines[index]?.let { magazine ->
        MagazineSearchCover(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 15.dp)
                .aspectRatio(0.6f),
            magazine = magazine,
            onMagazineClick = { navigateToMagazineDetails(navController, magazine) },
        )
    }
}

private fun navigateToMagazineDetails(
    navController: NavController, magazine: SearchMagazine
) {
    // For id 42 the route becomes the details base route followed by "/42".
    navController.navigate(NavigationItem.MagazineDetails.route + "/${magazine.id}")
}

/**
 * The id is read by index from the Success list at tap time; the cast has the same Success-only
 * rule as the grid content.
 */
private fun navigateToRecommendedMagazine(
    navController: NavController, states : SearchRecMagStates, index: Int
) {
    navController.navigate(NavigationItem.MagazineDetails.route +
            "/${(states as SearchRecMagStates.Success).magazines[index].id}"
    )
}
