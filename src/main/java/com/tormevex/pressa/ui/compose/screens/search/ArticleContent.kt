/*
 * Renders the article results of a search by collecting the paged search feed and the
 * recommended-articles state from SearchViewModel. While the feed's first refresh is loading,
 * nothing is drawn. An empty feed falls back to a recommended list, which is shown only when that
 * state is Success; a non-empty feed is listed, with a note when its items were found for a
 * different query. Each list passes row indexes to a composable whose click opens the reader route
 * built by Helpers.getArticleReaderRoute.
 */
package com.tormevex.pressa.ui.compose.screens.search

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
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
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.SearchRecArticleStates
import com.tormevex.pressa.data.remote.dto.SearchArticle
import com.tormevex.pressa.data.remote.dto.convertToBaseArticle
import com.tormevex.pressa.ui.compose.components.ArticleCoverSmall
import com.tormevex.pressa.ui.compose.components.ArticleSearchCoverSmall
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.SearchViewModel

@Composable
fun ArticleContent(
    navController: NavController,
    viewModel: SearchViewModel
) {
    val feed = viewModel.searchArticles.collectAsLazyPagingItems()
    // collectAsState makes each new recommendation state recompose this function, and .value reads
    // the current state.
    val res = viewModel.recSearchArticlesRes.collectAsState().value

    if (feed.loadState.refresh is LoadState.Loading) {
        // Nothing is shown while the first page is loading
    } else {
        // This branch is reached once the refresh is no longer Loading and no items arrived, so
        // the recommendations stand in for the empty results.
        if (feed.itemCount == 0) {
            // Error and every other state draw nothing, so an empty result while recommendations
            // are still pending leaves the area blank.
            when (res) {
                is SearchRecArticleStates.Success -> {
                    Text(
                        "${searchOnRequest(Vocabulary.localization)} “${viewModel.lastQuery.value}” ${searchNothingFound(Vocabulary.localization)}",
                        modifier = Modifier.fillMaxWidth()
                    )
                    Text(
                        text = recommended(Vocabulary.localization),
                        modifier = Modifier.padding(vertical = 20.dp),
                        style = AppTheme.typography.h1
                    )

                    LazyColumn(
                        contentPadding = PaddingValues(bottom = 5.dp)
                    ) {
                        buildRecommendedList(res, navController)
                    }
                }
                is SearchRecArticleStates.Error -> {
                }
                else -> { }
            }
        } else {
            // The query carried by the first loaded item is compared with the query typed. If the
            // user typed "kotln" and the items carry "kotlin", the note names both. Reading
            // feed[0] also counts as access for paging.
            if (feed[0]?.query != viewModel.lastQuery.value) {
                Text(
                    "${searchOnRequest(Vocabulary.localization)} “${viewModel.lastQuery.value}” ${searchNothingFound(Vocabulary.localization)}, ${searchAssumption(Vocabulary.localization)} ${feed[0]?.query}",
                    modifier = Modifier.padding(bottom = 15.dp)
                )
            }

            LazyColumn(
                contentPadding = PaddingValues(bottom = 5.dp)
            ) {
                buildSearchResultsList(feed, navController)
            }
        }
    }
}

private fun LazyListScope.buildRecommendedList(
    res: SearchRecArticleStates,
    navController: NavController,
) {
    // The cast holds only because the caller invokes this inside the Success branch; any other
    // state would throw ClassCastException.
    items((res as SearchRecArticleStates.Success).articles.size) {
        recommendedItemContent(res, navController, it)
    }
}

@Composable
private fun recommendedItemContent(
    res: SearchRecArticleStates,
    navController: NavController,
    item: Int,
) {
    // Each recommended article is converted with convertToBaseArticle before it is passed to
    // ArticleCoverSmall, and the click handler receives the same index.
    ArticleCoverSmall(
        article = (res as SearchRecArticleStates.Success).articles[item].convertToBaseArticle(),
        onArticleClick = {
            openRecommendedArticleReader(
                navController,
                res,
                item
            )
        }
    )
}

private fun openRecommendedArticleReader(
    navController: NavController,
    res: SearchRecArticleStates,
    item: Int,
) {
    // The route is built from the same Article fields as the cover.
    navController.navigate(
        Helpers.getArticleReaderRoute(
            (res as SearchRecArticleStates.Success).articles[item].id,
            res.articles[item].magazineId,
            res.articles[item].issueId,
            res.articles[item].categoryId
        )
    )
}

private fun LazyListScope.buildSearchResultsList(
    feed: LazyPagingItems<SearchArticle>,
    navController: NavController,
) {
    // The row count comes from itemCount, which grows as further pages load, so the list extends
    // as the user scrolls.
    items(feed.itemCount) { item ->
        searchResultItemContent(feed, navController, item)
    }
}

@Composable
private fun searchResultItemContent(
    feed: LazyPagingItems<SearchArticle>,
    navController: NavController,
    item: Int,
) {
    // Indexing LazyPagingItems signals paging that this position was reached, which can trigger
    // the next page load. A null result is a not-yet-loaded placeholder.
    val article = feed[item]
    // Null placeholders render nothing until their item arrives and recomposition fills the row.
    if (article != null) {
        // aspectRatio(2.8f) derives the height from the width: a 280dp wide card is 100dp tall.
        ArticleSearchCoverSmall(
            Modifier.padding(bottom = 20.dp).aspectRatio(2.8f),
            article = article,
            onArticleClick = {
                openSearchArticleReader(
                    navController,
                    article
                )
            }
        )
    }
}

private fun openSearchArticleReader(
    navController: NavController,
    article: SearchArticle,
) {
    // The same route builder is used as for recommendations, with the ids passed in the order id,
    // magazineId, issueId, categoryId.
    navController.navigate(
        Helpers.getArticleReaderRoute(
            article.id,
            article.magazineId,
            article.issueId,
            article.categoryId
        )
    )
}
