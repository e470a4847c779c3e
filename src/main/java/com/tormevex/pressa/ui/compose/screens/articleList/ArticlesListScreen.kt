/*
 * Shows a paged grid of articles for one category beneath a collapsing top bar that holds back
 * navigation, the category name, a cover-size toggle and a category picker. Paged articles from
 * the view model are laid out in one to three columns depending on window width, and tapping a
 * cover navigates to a reader route built from that article's ids. The nested scroll connection
 * supplies the bar's offset, which sets both the bar's height and the grid's top padding, so items
 * start just below the visible part of the bar. Choosing a category in the picker hands it to the
 * view model and closes the picker.
 */
package com.tormevex.pressa.ui.compose.screens.articleList

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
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
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.remote.dto.convertToBaseArticle
import com.tormevex.pressa.ui.compose.components.ArticleCoverBig
import com.tormevex.pressa.ui.compose.components.ArticleCoverSmall
import com.tormevex.pressa.ui.compose.components.AutoResizeText
import com.tormevex.pressa.ui.compose.components.FilterCard
import com.tormevex.pressa.ui.compose.components.FontSizeRange
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ArticlesListViewModel
import org.koin.androidx.compose.koinViewModel

@Composable
fun ArticlesListScreen(
    connection: CollapsingAppBarNestedScrollConnection,
    model: ArticlesListViewModel = koinViewModel(),
) {

    // Reading an index of these lazy paging items from the grid is what lets Paging load further
    // pages as the user scrolls.
    val articlesList = model.articles.collectAsLazyPagingItems()


    val navController = AppTheme.navController
    // Reading intValue during composition makes the screen recompose whenever the view model
    // changes the selected category.
    val selectedCategory =
        model.selectedCategory.intValue
    val categoryName = model.categoryName.collectAsState().value
    // true: big article covers, false: small article covers
    var isBigView by rememberSaveable {
        mutableStateOf(false)
    }
    // Keyed on the bar offset, so any recomposition with a different offset recreates this state
    // and the open picker is closed again.
    var categoryPickerVisibility by remember(connection.categoryBarOffset) {
        mutableStateOf(false)
    }
    val density = LocalDensity.current
    // Currently visible height of the collapsing category bar
    val categoryBarOffset by remember(connection.categoryBarOffset) {
        derivedStateOf {
            // Visible bar height is the maximum height plus the offset, converted to dp; for
            // example, a maximum of 150 px with an offset of -50 px gives a 100 px bar.
            with(density) { (connection.categoryBarMaxHeight + connection.categoryBarOffset).toDp() }
        }
    }

    val windowSize = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
    // Used as the fixed column count: medium width gives 2 columns, expanded gives 3, and compact
    // or any other class gives 1.
    val gridRowsCount =
        when (windowSize) {
            WindowWidthSizeClass.MEDIUM -> 2
            WindowWidthSizeClass.EXPANDED -> 3
            else -> 1
        }
    // nestedScroll routes the grid's scroll deltas through the connection, which is how scrolling
    // changes the bar offset; later children of this Box draw over earlier ones.
    Box(modifier = Modifier.fillMaxSize().nestedScroll(connection)) {

        // Top padding equal to the current bar height keeps the first row below the bar;
        // contentPadding adds no bottom inset.
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridRowsCount),
            modifier = Modifier
                .padding(top = categoryBarOffset)
                .fillMaxSize(),
            contentPadding = PaddingValues(start = 15.dp, top = 15.dp, end = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp)
        ) {

            // A null item (a page not yet loaded) draws nothing in its cell.
            items(articlesList.itemCount) { index: Int ->

                articlesList[index]?.let { article ->
                    if (isBigView) {
                        // The grid sets no vertical spacing, so big covers get their 20 dp gap
                        // from this spacer; small covers get no gap here.
                        Column {
                            ArticleCoverBig(article = article) {
                                navController.navigate(
                                    Helpers.getArticleReaderRoute(
                                        article.id,
                                        article.magazineId,
                                        article.issueId,
                                        article.categoryId
                                    )
                                )
                            }
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    } else {
                        // The small cover takes the converted base article, but navigation still
                        // uses the ids from the original item.
                        val baseArticle = article.convertToBaseArticle()
                        ArticleCoverSmall(article = baseArticle) {
                            navController.navigate(
                                Helpers.getArticleReaderRoute(
                                    article.id,
                                    article.magazineId,
                                    article.issueId,
                                    article.categoryId
                                )
                            )
                        }
                    }
                }
            }
        }

        // The picker is declared after the grid so it draws over it, and the bar row declared
        // after it draws over both.
        AnimatedVisibility(visible = categoryPickerVisibility,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()) {
            // The picked Int is sent to the view model first, then the picker is hidden.
            FilterCard(selectedCategory, model.categoriesData) { categoryText: Int ->
                model.setNewCategory(categoryText)
                categoryPickerVisibility = false
            }
        }

        // App bar category  row
        Row(modifier = Modifier
            .background(Color.White)
            .height(categoryBarOffset)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceEvenly) {
            // Pops back to the previous destination in the shared navigation controller.
            IconButton(onClick = { navController.navigateUp() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_navigate_back),
                    contentDescription = ""
                )
            }
            // weight(1f) gives the title all width the icons leave; the text shrinks between 30 sp
            // and 10 sp to stay on one line.
            AutoResizeText(
                text = categoryName,
                fontSizeRange = FontSizeRange(10.sp, 30.sp),
                modifier = Modifier.weight(1f).padding(start = 40.dp, end = 10.dp),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = AppTheme.typography.h1Bold,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The choice survives configuration changes because it is stored with
                // rememberSaveable; the icon shows the layout a tap switches to.
                IconButton(onClick = { isBigView = !isBigView }) {
                    Icon(
                        painter = painterResource(
                            if (isBigView) R.drawable.ic_articles_list_type_small
                            else R.drawable.ic_articles_list_type_big
                        ),
                        contentDescription = ""
                    )
                }
                // The icon takes the accent tint while the picker is open and is black otherwise.
                IconButton(onClick = { categoryPickerVisibility = !categoryPickerVisibility }) {
                    Icon(
                        painter = painterResource(R.drawable.ic_picker),
                        contentDescription = "",
                        tint = if (categoryPickerVisibility) AppTheme.colors.accent else Color.Black
                    )
                }
            }
        }
    }
}
