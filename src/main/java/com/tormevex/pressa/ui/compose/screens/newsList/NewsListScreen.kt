/*
 * Shows a paged grid of news covers beneath a category bar that collapses as the user scrolls,
 * plus a filter card for switching category. News items come from the view model's paging flow,
 * and the category name and selection come from its state. The nested-scroll connection's offset
 * feeds one derived Dp value. That value sets both the bar's height and the grid's top padding, so
 * the two stay aligned. The column count follows the window width class. Tapping a cover navigates
 * to a reader route, and the back button pops the stack.
 */
package com.tormevex.pressa.ui.compose.screens.newsList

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
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.remote.dto.BaseNews
import com.tormevex.pressa.ui.compose.components.AutoResizeText
import com.tormevex.pressa.ui.compose.components.FilterCard
import com.tormevex.pressa.ui.compose.components.FontSizeRange
import com.tormevex.pressa.ui.compose.components.NewsCover
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.NewsListViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun NewsListScreen(
    connection: CollapsingAppBarNestedScrollConnection,
    model: NewsListViewModel = koinViewModel()
) {
    val navController = AppTheme.navController
    val news = model.news.collectAsLazyPagingItems()
    val selectedCategory by model.selectedCategory
    val categoryName by model.categoryName.collectAsState()
    // Keyed on the current categoryBarOffset, so a fresh hidden state replaces this one whenever a
    // recomposition sees a different offset, closing the filter card while the bar moves.
    val filterVisible = remember(connection.categoryBarOffset) { mutableStateOf(false) }
    val density = LocalDensity.current
    // Also keyed on the offset, so the derived Dp is rebuilt for each new offset value and is read
    // in two places: the grid padding and the bar height.
    val categoryBarOffset by remember(connection.categoryBarOffset) {
        derivedStateOf { categoryBarOffsetDp(density, connection) }
    }
    // Compact and any other width class give one column, medium gives two and expanded gives
    // three.
    val columns = when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
        WindowWidthSizeClass.MEDIUM -> 2
        WindowWidthSizeClass.EXPANDED -> 3
        else -> 1
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(connection)
    ) {
        // The top padding equals the bar's current height, so the first row starts just under the
        // bar and moves up as the bar collapses.
        LazyVerticalGrid(
            GridCells.Fixed(count = columns),
            modifier = Modifier
                .padding(top = categoryBarOffset)
                .fillMaxSize(),
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // Indexing the paging items lets the pager know which position is being shown, which
            // can trigger loading more pages.
            items(news.itemCount) { i ->
                NewsItem(news[i], navController)
            }
        }
    }
    // Shown only while filterVisible is true, expanding and fading in, then shrinking and fading
    // out when hidden.
    AnimatedVisibility(
        filterVisible.value,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically()
    ) {
        // Choosing a category updates the model first and then hides the card, so the list reloads
        // under a closed filter.
        FilterCard(selectedCategory, model.categoriesData, { i ->
            model.setNewCategory(i)
            filterVisible.value = false
        })
    }
    // Category bar whose height follows the collapsing offset
    Row(
        modifier = Modifier
            .background(Color.White)
            .height(categoryBarOffset)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onClick = { navigateBack(navController) }) { NavigationIcon() }
        AutoResizeText(
            categoryName,
            FontSizeRange(10.sp, 30.sp),
            modifier = Modifier
                .weight(1.0f)
                .padding(horizontal = 10.dp),
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = AppTheme.typography.h1Bold
        )
        IconButton(onClick = { toggleFilter(filterVisible) }) {
            FilterIcon(filterVisible.value)
        }
    }
}

/**
 * Adds the signed offset to the maximum height in pixels and converts the sum to dp. For example,
 * a max of 168 px with an offset of -68 px at density 2.0 gives 100 px, which is 50 dp.
 */
private fun categoryBarOffsetDp(
    density: Density,
    connection: CollapsingAppBarNestedScrollConnection
): Dp {
    return with(density) {
        (connection.categoryBarMaxHeight + connection.categoryBarOffset).toDp()
    }
}

@Composable
private fun NewsItem(news: BaseNews?, navController: NavHostController) {
    // Paging slots that are not loaded yet come back null and render nothing, leaving that grid
    // cell empty.
    if (news == null) return
    NewsCover(news) { openNews(navController, news) }
}

private fun navigateBack(navController: NavHostController) {
    navController.popBackStack()
}

@Composable
private fun NavigationIcon() {
    // Empty content description, tinted to the theme's onSurface color.
    Icon(
        painterResource(R.drawable.ic_navigate_back), "", tint = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
private fun FilterIcon(selected: Boolean) {
    // The accent tint marks the filter as open. Otherwise the icon is black.
    Icon(
        painterResource(R.drawable.ic_picker),
        "",
        tint = if (selected) AppTheme.colors.accent else Color.Black
    )
}

/**
 * The same state is also cleared when a category is chosen or when the offset key changes.
 */
private fun toggleFilter(filterVisible: MutableState<Boolean>) {
    filterVisible.value = !filterVisible.value
}

private fun openNews(navController: NavHostController, news: BaseNews) {
    // The route carries both the news id and its category id, so the reader receives both values.
    navController.navigate(Helpers.getNewsReaderRoute(news.id, news.categoryId))
}
