/*
 * Shows search results as a horizontal row, or recommendations when the paged search is empty.
 * ArticleHorizontalContent reads the paged results and the recommendation state from
 * SearchViewModel, then picks a branch: nothing on a refresh error, recommendations when there are
 * no items, otherwise the results. The results branch adds a notice when the results answer a
 * different query from the one typed. Each card's click builds a reader route with
 * Helpers.getArticleReaderRoute and navigates to it.
 */
package com.tormevex.pressa.ui.compose.screens.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.recommendedLow
import com.tormevex.pressa.common.locale.searchAssumption
import com.tormevex.pressa.common.locale.searchNothingFound
import com.tormevex.pressa.common.locale.searchOnRequest
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.SearchRecArticleStates
import com.tormevex.pressa.data.remote.dto.SearchArticle
import com.tormevex.pressa.data.remote.dto.convertToSearchArticle
import com.tormevex.pressa.ui.compose.components.ArticleSearchCoverSmall
import com.tormevex.pressa.viewModels.SearchViewModel

@Composable
fun ArticleHorizontalContent(navController: NavController, viewModel: SearchViewModel) {
    // Observe article data from the ViewModel
    val articles: LazyPagingItems<SearchArticle> = viewModel.searchArticles.collectAsLazyPagingItems()
    // The state value is read on each recomposition, so a change in the recommendation state
    // redraws this content.
    val recSearchArticlesRes = viewModel.recSearchArticlesRes.collectAsState().value

    // Check for a refresh error
    if (articles.loadState.refresh is LoadState.Error) {
        // Returning early leaves the area empty, so no recommendations or notice are shown after a
        // failed refresh.
        return
    }

    // Display different UIs based on data state
    if (articles.itemCount == 0) {
        // Handle recommendations based on state
        when (val state = recSearchArticlesRes) {
            is SearchRecArticleStates.Success -> {
                // Display "Nothing found, but ..."
                Text(
                    text = "${searchOnRequest(Vocabulary.localization)} \u201c${viewModel.lastQuery.value}\u201d ${searchNothingFound(Vocabulary.localization)}, ${recommendedLow(Vocabulary.localization)}:",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 10.dp),
                )
                // The header above names the last query and introduces the recommendations that
                // follow.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 5.dp)
                ) {
                    // The state is known to be Success here, so the cast inside buildRecArticleRow
                    // succeeds.
                    buildRecArticleRow(state, navController)
                }
            }

            is SearchRecArticleStates.Error -> {
                // Nothing is shown on error
            }

            else -> {
                // Nothing is shown in any other state
            }
        }
    } else {
        // Display "search result with assumption"
        if (articles[0]?.query != viewModel.lastQuery.value) {
            // If the first result carries a query other than the last one typed, the results came
            // from a substitute query, and this notice names both.
            Text(
                text = "${searchOnRequest(Vocabulary.localization)} \u201c${viewModel.lastQuery.value}\u201d ${searchNothingFound(Vocabulary.localization)}, ${searchAssumption(Vocabulary.localization)} ${articles[0]?.query}",
                modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 15.dp)
            )
        }
        // Cards are spaced 15 dp apart.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            buildArticleRow(articles, navController)
        }
    }
}

private fun LazyListScope.buildArticleRow(
    articles: LazyPagingItems<SearchArticle>, navController: NavController
) {
    // One slot is made per paged item, including slots not loaded yet.
    items(articles.itemCount) { index ->
        renderArticleItem(articles, navController, index)
    }
}

@Composable
private fun LazyItemScope.renderArticleItem(
    articles: LazyPagingItems<SearchArticle>, navController: NavController, index: Int
) {
    // Reading through the paging list's index tells the pager which positions are in view, so
    // further pages load as the row scrolls.
    val article = articles[index]
    // A slot that is still null gets no card.
    if (article != null) {
        ArticleSearchCoverSmall(
            modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 15.dp).padding(2.dp),
            article = article,
            onArticleClick = {
                navigateToArticleReader(navController, article)
            }
        )
    }
}

/**
 * The search article supplies id, magazine id and issue id by position, and its category id
 * becomes the reader mode.
 */
private fun navigateToArticleReader(navController: NavController, article: SearchArticle) {
    navController.navigate(
        Helpers.getArticleReaderRoute(
            article.id, article.magazineId, article.issueId, readerMode = article.categoryId
        )
    )
}

private fun onRecArticleClick(
    navController: NavController,
    recSearchArticlesRes: SearchRecArticleStates,
    index: Int
) {
    // The cast throws unless the state is Success. The only caller is the card click in
    // buildRecArticleRow, which requires Success as well.
    val state = recSearchArticlesRes as SearchRecArticleStates.Success
    navController.navigate(
        Helpers.getArticleReaderRoute(
            issueId = state.articles[index].magazineId,
            markCounter = state.articles[index].issueId,
            catId = state.articles[index].id,
            readerMode = state.articles[index].categoryId
        )
    )
}

private fun LazyListScope.buildRecArticleRow(
    state: SearchRecArticleStates, navController: NavController
) {
    // The cast throws for any other state, so this row must only be built from the Success branch.
    state as SearchRecArticleStates.Success
    items(state.articles.size) { index ->
        val recentItem = state.articles[index].convertToSearchArticle()
        ArticleSearchCoverSmall(
            modifier = Modifier.padding(start = 0.dp, end = 0.dp, top = 0.dp, bottom = 15.dp).padding(2.dp),
            article = recentItem,
            onArticleClick = {
                onRecArticleClick(navController, recSearchArticlesRes = state, index = index)
            }
        )
    }
}
