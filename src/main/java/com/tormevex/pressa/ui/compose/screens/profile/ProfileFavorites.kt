/*
 * Renders the profile favorites screen. It asks the view model to load favorites once, observes
 * its favMagazines state, and picks a view for each state. When favorites exist, a sort dropdown
 * sits above a fixed-column grid. Each grid cell shows a cover and owns a delete-confirmation
 * dialog. Taps navigate to a details route built from the favorite id, while deletes and sort
 * changes go back to the view model, whose new state recomposes the screen.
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
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.dialog_delete
import com.tormevex.pressa.common.locale.dialog_delete_favorite
import com.tormevex.pressa.common.locale.dialog_leave
import com.tormevex.pressa.common.locale.profileFavorites
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.data.local.states.MagFavStates
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto
import com.tormevex.pressa.ui.compose.components.AnimatedLoader
import com.tormevex.pressa.ui.compose.components.CustomDialog
import com.tormevex.pressa.ui.compose.components.MagazineFavoriteCover
import com.tormevex.pressa.ui.compose.components.NothingHere
import com.tormevex.pressa.ui.compose.components.SimpleExposedDropdown
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.ProfileFavoritesViewModel

@Composable
fun ProfileFavorites(
    navController: NavController,
    viewModel: ProfileFavoritesViewModel,
) {
    // Keyed on Unit, so the load runs once when the screen enters composition and is not repeated
    // on recomposition; leaving and returning reloads.
    LaunchedEffect(key1 = Unit) {
        viewModel.loadFavorites()
    }
    val sizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // Reading .value here recomposes the whole screen on each emission, and the local val lets the
    // when below smart-cast the state.
    val favoritesState = viewModel.favMagazines.collectAsState().value
    // Grid column count follows the window width class
    val columns = when (sizeClass.windowWidthSizeClass) {
        // A compact phone width falls through to the else branch and gets two columns; medium
        // gives three and expanded four.
        WindowWidthSizeClass.EXPANDED -> {
            4
        }

        WindowWidthSizeClass.MEDIUM -> {
            3
        }

        else -> {
            2
        }
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = profileFavorites(Vocabulary.localization),
            style = AppTheme.typography.h1ProfileTitle
        )
        // The 15 dp gap under the title is added only when BuilderHelpers.isAltel() returns true.
        if (BuilderHelpers.isAltel()) Spacer(modifier = Modifier.height(15.dp))
        when (favoritesState) {
            is MagFavStates.FavMags -> {
                // The dropdown's close callback hands the chosen SortOrder to the view model,
                // which is expected to emit a reordered FavMags state.
                SimpleExposedDropdown(onCloseAction = { order ->
                    changeSortOrder(model = viewModel, order = order)
                })
                LazyVerticalGrid(
                    columns = GridCells.Fixed(columns),
                    contentPadding = PaddingValues(top = 15.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // The state is passed as MagFavStates rather than the smart-cast type, so the
                    // helper must cast it again.
                    this.buildFavoriteGrid(
                        favoritesState = favoritesState,
                        navController = navController,
                        viewModel = viewModel,
                    )
                }
            }

            is MagFavStates.Error -> {
            }

            is MagFavStates.Empty -> {
                NothingHere()
            }

            else -> {
                // Any state not matched above, such as before the first load completes, shows the
                // loader.
                AnimatedLoader()
            }
        }
    }
}

private fun LazyGridScope.buildFavoriteGrid(
    favoritesState: MagFavStates,
    navController: NavController,
    viewModel: ProfileFavoritesViewModel
) {
    // The cast holds only because this is called from the FavMags branch; any other state would
    // throw ClassCastException.
    val size = (favoritesState as MagFavStates.FavMags).magazines.size
    // Cells are addressed by position, and each one reads magazines[index] from the same state
    // snapshot used to compute size.
    this.items(size) { index ->
        buildFavoriteItem(
            navController,
            index,
            favoritesState,
            viewModel
        )
    }
}

@Composable
private fun LazyGridItemScope.buildFavoriteItem(
    navController: NavController,
    index: Int,
    favoritesState: MagFavStates,
    viewModel: ProfileFavoritesViewModel,
) {
    // Each cell keeps its own dialog flag, remembered across recompositions, so opening one cell's
    // dialog leaves the others closed.
    val showDialog = remember { mutableStateOf(false) }
    val favorite =
        (favoritesState as MagFavStates.FavMags).magazines[index]
    MagazineFavoriteCover(
        modifier = Modifier.fillMaxWidth().aspectRatio(0.6f),
        magazine = favorite,
        onMagazineClick = { navigateToMagazineDetails(navController, favorite) },
        onDeleteClick = { showDeleteDialog(showDialog) },
    )
    // The dialog gets the MutableState itself, so it can close itself. Only the delete button
    // calls deleteFromFavorites with both the id and the list position, then clears the flag.
    if (showDialog.value) CustomDialog(
        openDialogCustom = showDialog,
        titleText = dialog_delete_favorite(Vocabulary.localization),
        primaryButtonText = dialog_leave(Vocabulary.localization),
        secondaryButtonText = dialog_delete(Vocabulary.localization),
        onSecondaryClick = {
            viewModel.deleteFromFavorites(favorite.id, index)
            showDialog.value = false
        }
    )
}

private fun navigateToMagazineDetails(
    navController: NavController,
    favorite: MagazineFavoriteDto
) {
    // For a favorite with id 42, the route becomes MagazineDetails.route followed by "/42".
    navController.navigate(
        route = NavigationItem.MagazineDetails.route
                + "/"
                + favorite.id,
    )
}

/**
 * Setting the flag recomposes the owning cell, which then shows its CustomDialog.
 */
private fun showDeleteDialog(showDialog: MutableState<Boolean>) {
    showDialog.value = true
}

private fun changeSortOrder(model: ProfileFavoritesViewModel, order: SortOrder) {
    model.changeSortOrder(order)
}
