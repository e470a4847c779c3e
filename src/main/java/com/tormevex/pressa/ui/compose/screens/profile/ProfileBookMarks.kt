/*
 * Shows the user's bookmarks as a lazy grid whose header holds a title and a Tumbler switch
 * between magazine page bookmarks and article bookmarks. ProfileBookMarks asks the view model to
 * load everything once and then follows its flows. isJournal picks the branch, and each branch
 * renders its own filter dropdown and its own Empty, Loading or Success state. Magazine bookmarks
 * are grouped by magazine and issue, and each issue is a horizontally dragged row of page covers;
 * article bookmarks take one cover per cell. A tap on a cover navigates to a reader route, and a
 * delete tap opens a confirmation dialog that ends in an unbookmark call on the view model.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.NothingHere
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.bookmarks
import com.tormevex.pressa.common.locale.dialog_delete
import com.tormevex.pressa.common.locale.dialog_delete_bookmark
import com.tormevex.pressa.common.locale.dialog_leave
import com.tormevex.pressa.common.locale.hide
import com.tormevex.pressa.common.locale.more
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.states.ArticlesListState
import com.tormevex.pressa.data.local.states.MagBookMarkState
import com.tormevex.pressa.data.remote.dto.convertToBaseArticle
import com.tormevex.pressa.ui.compose.components.ArticleCoverSmall
import com.tormevex.pressa.ui.compose.components.CustomDialog
import com.tormevex.pressa.ui.compose.components.ExposedDropdown
import com.tormevex.pressa.ui.compose.components.IssueBookMarkCover
import com.tormevex.pressa.ui.compose.components.Tumbler
import com.tormevex.pressa.ui.compose.components.simpleHorizontalScrollbar
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel
import kotlinx.coroutines.launch

/**
 * Adapts emptyStateContent to a LazyItemScope content lambda, the shape that item() takes as its
 * content.
 */
internal val emptyStateContentLambda: @Composable LazyItemScope.() -> Unit = { emptyStateContent() }

internal val loadingContentLambda: @Composable LazyItemScope.() -> Unit = { loadingContent() }

@Composable
fun LazyItemScope.emptyStateContent() {
    NothingHere()
}

@Composable
fun LazyItemScope.loadingContent() {
    AnimatedLoader()
}

/**
 * The Alt content functions draw the same components as loadingContent and emptyStateContent:
 * AnimatedLoader for loading and NothingHere for empty.
 */
internal val loadingContentAltLambda: @Composable LazyItemScope.() -> Unit = { loadingContentAlt() }

internal val emptyStateContentAltLambda: @Composable LazyItemScope.() -> Unit = { emptyStateContentAlt() }

@Composable
fun LazyItemScope.loadingContentAlt() {
    AnimatedLoader()
}

@Composable
fun LazyItemScope.emptyStateContentAlt() {
    NothingHere()
}

/**
 * Renders the bookmarks tab. navController receives the reader routes, and viewModel supplies
 * every list, filter and toggle and takes each delete and filter change.
 */
@Composable
fun ProfileBookMarks(navController: NavHostController, viewModel: ProfileBookMarkViewModel) {

    // Keyed on Unit, so loadAllContent runs once each time this composable enters the composition
    // and not on recompositions.
    LaunchedEffect(Unit) {
        viewModel.loadAllContent()
    }

    // true selects the magazine branch and its grid state, false the article branch; the Tumbler
    // below changes it through setJournal.
    val isJournal by viewModel.isJournal.collectAsState()
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Uses 2 columns on EXPANDED width and 1 otherwise. remember has no key, so the count chosen
    // on first composition is kept, and every full-width item passes it to GridItemSpan to span
    // the whole row.
    val columns by remember {
        mutableIntStateOf(if (windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED) 2 else 1)
    }
    // Separate grid states let each branch keep its own scroll position while the Tumbler switches
    // back and forth; the issue rows' drag handler also scrolls magGridState directly.
    val magGridState = rememberLazyGridState()
    val articleGridState = rememberLazyGridState()
    // Open/closed flags for the magazine and article filter dropdowns, kept apart so that
    // switching branches does not carry one dropdown's state over to the other.
    val mExpanded = remember { mutableStateOf(false) }
    val aExpanded = remember { mutableStateOf(false) }
    // These are read through .value, so any new emission of the four flows recomposes the whole
    // screen; collection pauses while the lifecycle is below STARTED.
    val articleState = viewModel.articleBookMarkList.collectAsStateWithLifecycle().value
    val magState = viewModel.magBookMarkList.collectAsStateWithLifecycle().value
    val magFilters = viewModel.magFilters.collectAsStateWithLifecycle().value
    val articleFilters = viewModel.articleFilters.collectAsStateWithLifecycle().value

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
        state = if (isJournal) magGridState else articleGridState,
        horizontalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        item(span = { GridItemSpan(columns) }) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = bookmarks(Vocabulary.localization),
                    style = AppTheme.typography.h1ProfileTitle
                )
                Spacer(Modifier.height(15.dp))
                // The new value goes to the view model, and the branch below changes when
                // isJournal emits it back.
                Tumbler(isJournal) { viewModel.setJournal(it) }
            }
        }
        when (isJournal) {
            true -> {
                // The filter item is added even when there are no filters, and then it composes
                // nothing visible.
                item(span = { GridItemSpan(columns) }) {
                    if (magFilters.isNotEmpty()) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Called with true here and false in the article branch; both send the
                            // chosen sort and filters to the same setNewFilters.
                            ExposedDropdown(
                                magFilters,
                                true,
                                mExpanded,
                                onSettingChange = { newSort, filters -> viewModel.setNewFilters(newSort, filters) }
                            )
                        }
                    }
                }
                // Empty and Loading each add one full-width item holding an empty Text; the else
                // branch adds no items at all.
                when (magState) {
                    is MagBookMarkState.Empty -> {
                        item(span = { GridItemSpan(columns) }) {
                            Text(text = "")
                        }
                    }
                    is MagBookMarkState.Loading -> {
                        item(span = { GridItemSpan(columns) }) {
                            Text(text = "")
                        }
                    }
                    is MagBookMarkState.Success -> {
                        // One full-width item per bookmarked magazine, holding its name and its
                        // issues.
                        items(magState.magazineBookMarks.size, span = { GridItemSpan(columns) }) { index ->
                            Column {
                                val magazine = magState.magazineBookMarks[index]
                                Text(
                                    magazine.name,
                                    modifier = Modifier.padding(top = 15.dp),
                                    style = AppTheme.typography.h3Toolbar
                                )
                                // Per-magazine expansion flag, remembered inside the lazy item and
                                // flipped by the button at the end of this column.
                                var issuesExpanded by remember { mutableStateOf(false) }
                                Column(
                                    verticalArrangement = Arrangement.spacedBy(15.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Collapsed, only the first issue is shown
                                    val issuesCount = if (issuesExpanded) magazine.issues.size else 1
                                    // When collapsed this reads issues[0], so each magazine is
                                    // expected to hold at least one issue. For a magazine with 3
                                    // issues, the collapsed view draws issue 0 and the expanded
                                    // view draws issues 0, 1 and 2.
                                    for (issueIndex in 0 until issuesCount) {
                                        val issue = magazine.issues[issueIndex]
                                        // Keyed on the page count, so a change in the number of
                                        // bookmarked pages in this issue re-creates the value.
                                        val pagesCount by remember(issue.issue_pages.size) { mutableIntStateOf(issue.issue_pages.size) }
                                        Text(
                                            "#" + issue.issue_name,
                                            modifier = Modifier.fillMaxWidth(),
                                            textAlign = TextAlign.Start,
                                            style = AppTheme.typography.default
                                        )
                                        // Each issue row has its own list state and coroutine
                                        // scope, and both are tied to this position in the
                                        // composition.
                                        val rowState = rememberLazyListState()
                                        val scope = rememberCoroutineScope()
                                        // The scrollbar reads rowState, so its 10dp accent thumb
                                        // on a transparent track moves with the drag-driven
                                        // scrolling.
                                        LazyRow(
                                            modifier = Modifier
                                                // Touch scrolling of the row is off; drags move the row and the grid here
                                                .pointerInput(Unit) {
                                                    // Every drag event is consumed and its delta is
                                                    // split: x scrolls this row and y scrolls the outer
                                                    // magazine grid, both negated so the content follows
                                                    // the finger. A drag of (+20, -30) px scrolls the
                                                    // row by -20, toward its start, and the grid by +30,
                                                    // further down.
                                                    detectDragGestures { change, dragAmount ->
                                                        change.consume()
                                                        // scrollBy suspends, so each drag event launches its
                                                        // own coroutine in the row's scope.
                                                        scope.launch {
                                                            rowState.scrollBy(-dragAmount.x)
                                                            magGridState.scrollBy(-dragAmount.y)
                                                        }
                                                    }
                                                }
                                                // Lets the row reach 15dp beyond the available width
                                                .layout { measurable, constraints ->
                                                    val placeable = measurable.measure(
                                                        constraints.copy(maxWidth = constraints.maxWidth + 15.dp.roundToPx())
                                                    )
                                                    // The reported size is that of the widened
                                                    // measurement, and the fillMaxWidth further down the
                                                    // chain fills the raised maximum. In a 360dp slot,
                                                    // the row is therefore measured 375dp wide.
                                                    layout(placeable.width, placeable.height) {
                                                        placeable.place(0, 0)
                                                    }
                                                }
                                                .simpleHorizontalScrollbar(
                                                    rowState,
                                                    thumbColor = AppTheme.colors.accent,
                                                    trackColor = Color.Transparent,
                                                    thickness = 10.dp
                                                )
                                                .fillMaxWidth(),
                                            state = rowState,
                                            contentPadding = PaddingValues(horizontal = 10.dp),
                                            horizontalArrangement = Arrangement.spacedBy(15.dp),
                                            userScrollEnabled = false
                                        ) {
                                            // pagesCount is the remembered size of issue_pages, so
                                            // pageIndex stays within that list.
                                            items(pagesCount) { pageIndex ->
                                                val bookmarkPage by remember(issue.issue_pages[pageIndex]) { mutableStateOf(issue.issue_pages[pageIndex]) }
                                                // Each cover has its own dialog flag, and the delete
                                                // tap sets it.
                                                val showDialog = remember { mutableStateOf(false) }
                                                // The reader route carries the position within
                                                // issue_pages, not the page's page_id, so the third
                                                // cover of an issue navigates with index 2.
                                                IssueBookMarkCover(
                                                    issueImage = bookmarkPage.image,
                                                    page = bookmarkPage.page,
                                                    onIssueClick = {
                                                        navController.navigate(
                                                            "${NavigationItem.BookmarkReader.route}/${magazine.id}/${issue.issue_id}/$pageIndex"
                                                        )
                                                    },
                                                    onDeleteClick = { showDialog.value = true }
                                                )
                                                // While the flag is set, the dialog's confirm action
                                                // removes this page's bookmark by page_id and then
                                                // clears the flag; the MutableState itself is also
                                                // handed to the dialog.
                                                if (showDialog.value) {
                                                    CustomDialog(
                                                        showDialog,
                                                        dialog_delete_bookmark(Vocabulary.localization),
                                                        dialog_leave(Vocabulary.localization),
                                                        dialog_delete(Vocabulary.localization)
                                                    ) {
                                                        viewModel.unBookmarkPage(bookmarkPage.page_id)
                                                        showDialog.value = false
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The toggle appears only when a magazine has more than one
                                    // issue, because a single issue is already fully shown when
                                    // collapsed. When expanded, the button turns accent and shows
                                    // the hide label; when collapsed, it is transparent and shows
                                    // the more label.
                                    if (magazine.issues.size > 1) {
                                        Button(
                                            onClick = { issuesExpanded = !issuesExpanded },
                                            shape = AppTheme.shapes.medium,
                                            colors = ButtonDefaults.buttonColors(
                                                containerColor = if (issuesExpanded) AppTheme.colors.accent else Color.Transparent
                                            )
                                        ) {
                                            // Picks the localized string function first and then
                                            // calls it with the current localization.
                                            Text((if (issuesExpanded) hide else more)(Vocabulary.localization))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
            false -> {
                // Same layout as the magazine filter, with a 15dp spacer after the dropdown only
                // when filters exist.
                item(span = { GridItemSpan(columns) }) {
                    if (articleFilters.isNotEmpty()) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            ExposedDropdown(
                                articleFilters,
                                false,
                                aExpanded,
                                onSettingChange = { newSort, filters -> viewModel.setNewFilters(newSort, filters) }
                            )
                            Spacer(Modifier.height(15.dp))
                        }
                    }
                }
                // As in the magazine branch, Empty and Loading show one empty full-width Text and
                // any other state adds nothing.
                when (articleState) {
                    is ArticlesListState.Empty -> {
                        item(span = { GridItemSpan(columns) }) {
                            Text(text = "")
                        }
                    }
                    is ArticlesListState.Loading -> {
                        item(span = { GridItemSpan(columns) }) {
                            Text(text = "")
                        }
                    }
                    is ArticlesListState.Success -> {
                        // Article items pass no span, so each takes one cell: one per row with a
                        // single column, and two side by side on EXPANDED width.
                        items(articleState.articles.size) { index ->
                            val article = articleState.articles[index]
                            // The dialog flag belongs to this item, and the cover's favorite tap
                            // sets it.
                            val showDialog = remember { mutableStateOf(false) }
                            if (showDialog.value) {
                                CustomDialog(
                                    showDialog,
                                    dialog_delete_bookmark(Vocabulary.localization),
                                    dialog_leave(Vocabulary.localization),
                                    dialog_delete(Vocabulary.localization)
                                ) {
                                    // Confirming removes the article's bookmark by id and closes
                                    // the dialog.
                                    viewModel.unBookmarkArticle(article.id)
                                    showDialog.value = false
                                }
                            }
                            // The DTO is converted with convertToBaseArticle for the cover, and
                            // its favorite control opens the removal dialog.
                            // Helpers.getArticleReaderRoute builds the reader route from the
                            // article, magazine, issue and category ids.
                            ArticleCoverSmall(
                                article.convertToBaseArticle(),
                                showFavorite = true,
                                onFavoriteClick = { showDialog.value = true },
                                onArticleClick = {navController.navigate(Helpers.getArticleReaderRoute(article.id, article.magazineId, article.issueId, article.categoryId))}
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
