/*
 * Shows the offline library screen: a title, then either an empty-state placeholder or a sort and
 * filter dropdown above a grid of downloaded magazine covers. Two flows from
 * ProfileOfflineViewModel, the filter list and the magazine list, are collected as state and drive
 * every recomposition. Choices made in the dropdown go to viewModel.getMagazines. Tapping a cover
 * opens the reader, and deleting one marks the issue NOT_DOWNLOADED and then removes its file from
 * storage.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import android.content.Context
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
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.profileOffline
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.database.convertToMagazineFilter
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.ui.compose.components.ExposedDropdown
import com.tormevex.pressa.ui.compose.components.MagazineOfflineCover
import com.tormevex.pressa.ui.compose.components.NothingHere
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel
import java.io.File

@Composable
fun ProfileOffline(viewModel: ProfileOfflineViewModel) {
    val context: Context = LocalContext.current
    val navController = AppTheme.navController
    // Sort state is remembered so it survives recomposition. It starts as "created_at", not
    // ascending, and is handed to ExposedDropdown as mutable state.
    val sortBy = remember { mutableStateOf("created_at") }
    val ascending = remember { mutableStateOf(false) }
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
    // Both flows start from emptyList, so the first frame shows NothingHere until the magazine
    // flow emits. The filter entities are converted again on each recomposition.
    val filtersList = viewModel.filterList.collectAsState(emptyList()).value.map { it.convertToMagazineFilter() }
    val magazines = viewModel.magazinesListData.collectAsState(emptyList()).value

    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = profileOffline(Vocabulary.localization),
            style = AppTheme.typography.h1ProfileTitle
        )

        // The extra 15dp gap under the title is added only when BuilderHelpers.isAltel() returns
        // true.
        if (BuilderHelpers.isAltel())
            Spacer(modifier = Modifier.height(15.dp))

        // The dropdown sits inside the non-empty branch, so it shows only while at least one
        // magazine is listed.
        if (magazines.isEmpty()) {
            NothingHere()
        } else {
            ExposedDropdown(
                filtersList,
                true,
                sortBy,
                ascending
            ) { sortOption, filters ->
                viewModel.getMagazines(filters, sortOption)
            }

            // The column count follows the window width class: EXPANDED gives 4, MEDIUM gives 3,
            // and any other class, such as COMPACT, gives 2.
            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    if (windowSizeClass == WindowWidthSizeClass.EXPANDED) 4
                    else if (windowSizeClass == WindowWidthSizeClass.MEDIUM) 3
                    else 2
                ),
                contentPadding = PaddingValues(top = 15.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                items(magazines.size) { index ->
                    val magazine: OfflineMagEntity = magazines[index]
                    // An aspect ratio of 0.6 is width over height, so a cell 150dp wide gets a
                    // cover 250dp tall.
                    MagazineOfflineCover(
                        Modifier.fillMaxWidth().aspectRatio(0.6f),
                        magazine,
                        onMagazineClick = {
                            navController.navigate(
                                "${NavigationItem.MagazineReader.route}/${magazine.magId}/${magazine.issueId}/0/true"
                            )
                        },
                        onDeleteClick = {
                            viewModel.updateOfflineMagazine(magazine.issueId, DownloadStatus.NOT_DOWNLOADED)
                            Helpers.deleteFile(File(Helpers.getOfflineMagFilePath(context, magazine.issueId, magazine.magId)))
                        }
                    )
                }
            }
        }
    }
}
