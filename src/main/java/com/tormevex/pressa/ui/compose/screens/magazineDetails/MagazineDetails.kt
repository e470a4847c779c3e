/*
 * Screen for one magazine. It starts the details and offline-data loads once, then shows a loader
 * until the details state is Success. On success it stacks a header chosen by window width class,
 * a two-row horizontal grid of paged issues, and a recommended-magazines section ending in an
 * all-magazines button. All data comes from MagazineDetailsViewModel flows collected as Compose
 * state. A favourite toggle from any section goes first to MainActivity and then to the view
 * model. Issue cells are matched to offline entities by issue id to show their download status.
 * The private helpers below wrap navigation and download calls so the lambdas stay one line.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails

import androidx.compose.foundation.layout.RowScope
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.compose.runtime.Composable
import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.FetchMagazinesExt
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.dto.Issue
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.IssueCover
import com.tormevex.pressa.ui.compose.screens.home.HomeMagazineContent
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.viewModels.MagazineDetailsViewModel
import org.koin.androidx.compose.koinViewModel
import com.tormevex.pressa.ui.theme.buttonShape

/**
 * Declared on RowScope; draws the all-magazines label in the h3 style.
 */
@Composable
private fun RowScope.allMagazinesButton() {
    Text(
        text = "Все журналы",
        style = AppTheme.typography.h3,
    )
}

/**
 * connection receives the nested scroll events of the scrolling column, and the view model comes
 * from Koin unless one is passed in.
 */
@Composable
fun MagazineDetails(
    magId: Int,
    connection: CollapsingAppBarNestedScrollConnection,
    viewModel: MagazineDetailsViewModel = koinViewModel()
) {
    // The cast requires the composition context to be an Activity, and the helpers below cast it
    // further to MainActivity.
    val activity = LocalContext.current as Activity
    val navController = AppTheme.navController
    val screenWidth = AppTheme.screenWidth
    // Starts at -1, is kept across recompositions and is handed to HomeMagazineContent, which
    // decides how it is used.
    val selectedItemIndex = remember { mutableIntStateOf(-1) }
    val windowWidthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass

    // The Unit key runs this once when the screen enters composition, not again when magId
    // changes. The details load is started before the offline-data load.
    LaunchedEffect(Unit) {
        viewModel.loadMagazineDetails(magId)
        viewModel.getOfflineMagData()
    }

    // Collected outside the when, so the issue grid and the recommended section both see the same
    // offline list.
    val offlineMagData by viewModel.offlineMagData.collectAsState()
    val magDetails by viewModel.magDetails.collectAsState()
    // Binding the delegated value to a local lets each branch smart-cast it.
    when (val magDetailsResult = magDetails) {
        is FetchMagazinesExt.Success -> {
            // The paging flows are collected only in the Success branch, so issues and
            // recommendations are not gathered while details are loading.
            val issues = viewModel.issues.collectAsLazyPagingItems()
            val recommendedMagazines = viewModel.recommended.collectAsLazyPagingItems()
            val updateStatus by viewModel.updateFavStatus.collectAsState()
            // nestedScroll sits outside verticalScroll, so the connection receives the column's
            // scroll deltas.
            Column(
                modifier = Modifier
                    .nestedScroll(connection)
                    .verticalScroll(rememberScrollState())
            ) {
                // COMPACT widths get the single-column header; MEDIUM, EXPANDED and any other
                // class get the two-column one.
                when (windowWidthSizeClass) {
                    WindowWidthSizeClass.COMPACT -> {
                        MagVerticalContent(
                            magDetails = magDetailsResult.magazineDetailsDto,
                            magFavState = updateStatus,
                            onToggle = { model ->
                                toggleFavouriteFromVertical(activity, viewModel, model)
                            }
                        )
                    }

                    else -> {
                        MagHorizontalContent(
                            magDetails = magDetailsResult.magazineDetailsDto,
                            magFavState = updateStatus,
                            onToggleFavorite = { model ->
                                toggleFavouriteFromDetails(activity, viewModel, model)
                            }
                        )
                    }
                }
                // Inside a vertically scrolling column the grid needs a bounded height, so 450 dp
                // is split between two fixed rows and items flow sideways.
                LazyHorizontalGrid(
                    rows = GridCells.Fixed(2),
                    modifier = Modifier.height(450.dp),
                    contentPadding = PaddingValues(start = 15.dp, top = 15.dp)
                ) {
                    buildIssueGrid(
                        issues = issues,
                        offlineMagData = offlineMagData,
                        activity = activity,
                        navController = navController
                    )
                }
                // itemSnapshotList.items holds only loaded, non-null items, so this section shows
                // only what has loaded so far. The trailing content slot receives the
                // all-magazines button.
                HomeMagazineContent(
                    recommendedMagazines.itemSnapshotList.items,
                    offlineMagData,
                    updateStatus,
                    ContentCategory.REC_MAG.catId,
                    AppTheme.colors.accent,
                    Pair(Color.White, Color.Black),
                    "Выбор редакции",
                    Color.White,
                    selectedItemIndex,
                    { model ->
                        toggleFavouriteFromRecommended(activity, viewModel, model)
                    }
                ) {
                    MagazinesButton(navController = navController)
                }
                // Leaves 10 dp below the last section.
                Spacer(modifier = Modifier.height(10.dp))
            }
        }

        is FetchMagazinesExt.Error -> {
        }

        else -> {
            // Shown for any state other than Success or Error.
            AnimatedLoader()
        }
    }
}

/**
 * Opens the magazine list route.
 */
private fun navigateToMagazines(navController: NavHostController) {
    navController.navigate(NavigationItem.Magazines.route)
}

/**
 * Each of the three toggle helpers informs MainActivity first and then the view model, in that
 * order, with the same body.
 */
private fun toggleFavouriteFromDetails(
    activity: Activity,
    viewModel: MagazineDetailsViewModel,
    model: ToggleActionBody
) {
    (activity as MainActivity).toggleFavourite(model)
    viewModel.toggleFavoriteStatus(model)
}

/**
 * Same as the helper used by the two-column header, called from the recommended section.
 */
private fun toggleFavouriteFromRecommended(
    activity: Activity,
    viewModel: MagazineDetailsViewModel,
    model: ToggleActionBody
) {
    (activity as MainActivity).toggleFavourite(model)
    viewModel.toggleFavoriteStatus(model)
}

/**
 * Same as the other two helpers, called from the single-column header.
 */
private fun toggleFavouriteFromVertical(
    activity: Activity,
    viewModel: MagazineDetailsViewModel,
    model: ToggleActionBody
) {
    (activity as MainActivity).toggleFavourite(model)
    viewModel.toggleFavoriteStatus(model)
}

/**
 * The download request is built from the issue's own fields and passed positionally, so the
 * argument order must follow the OfflineDownloadData constructor.
 */
private fun downloadIssue(
    activity: Activity,
    issue: Issue
) {
    (activity as MainActivity).downloadMagazine(
        model = OfflineDownloadData(
            issue.magazineId,
            issue.id,
            issue.magazine.name,
            issue.name,
            issue.thumbMobile,
            issue.releasedAt
        )
    )
}

/**
 * Same route shape as the header's read button, but it uses the tapped issue's magazine id and
 * issue id.
 */
private fun navigateToMagazineReader(
    navController: NavHostController,
    issue: Issue
) {
    navController.navigate(NavigationItem.MagazineReader.route + "/${issue.magazineId}/${issue.id}/0/false")
}

/**
 * Indexing LazyPagingItems also tells paging which position is being read, which can trigger
 * loading of nearby pages. A null item leaves the cell empty.
 */
@Composable
private fun LazyGridItemScope.populateIssueItem(
    issues: LazyPagingItems<Issue>,
    offlineMagData: List<OfflineMagEntity>,
    activity: Activity,
    navController: NavHostController,
    index: Int
) {
    val selectedIssue = issues[index]
    selectedIssue?.let { selectedIssue ->
        val magEntity = offlineMagData.find { it.issueId == selectedIssue.id }
        IssueCover(
            modifier = Modifier
                .padding(end = 20.dp)
                .fillMaxWidth()
                .aspectRatio(.6f),
            issue = selectedIssue,
            downloadStatus = magEntity?.downloadingStatus ?: DownloadStatus.NOT_DOWNLOADED,
            onDownloadClick = { downloadIssue(activity, selectedIssue) },
            onIssueClick = { navigateToMagazineReader(navController, selectedIssue) }
        )
    }
}

/**
 * Adds one grid item per loaded item count and passes each index through to the cell builder.
 */
private fun LazyGridScope.buildIssueGrid(
    issues: LazyPagingItems<Issue>,
    offlineMagData: List<OfflineMagEntity>,
    activity: Activity,
    navController: NavHostController
) {
    items(
        count = issues.itemCount,
        itemContent = {
            populateIssueItem(issues, offlineMagData, activity, navController, it)
        }
    )
}

/**
 * Padding is applied after the width, so the visible button is 120 dp narrower than the helper
 * width (300 dp gives 180 dp). The 45 dp height applies inside the 30 dp bottom padding.
 */
@Composable
private fun MagazinesButton(
    modifier: Modifier = Modifier,
    navController: NavHostController
) {
    Button(
        onClick = { navigateToMagazines(navController) },
        modifier = modifier
            .width(Helpers.getButtonWidth())
            .padding(start = 60.dp, end = 60.dp, bottom = 30.dp)
            .height(45.dp),
        shape = AppTheme.buttonShape,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = AppTheme.colors.accent
        )
    ) {
        // The label is white on the accent colour's inverse: accent text on a white container.
        Text(text = "Все журналы")
    }
}
