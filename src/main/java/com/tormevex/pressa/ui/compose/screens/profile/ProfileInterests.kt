/*
 * Lets the user pick interests in a grid of square tiles and save the selection. The list from the
 * Success state is held in a MutableState, and the selection lives in each Interest's checked
 * field, which is changed in place. A tile tap flips checked and a local flag, then recomputes the
 * select-all flag; the select-all checkbox or bar flips that flag and writes it to every item.
 * Because the list state is re-remembered whenever the flag changes, each flag change re-wraps the
 * same list and redraws the grid. Save hands the current list to the view model and is offered
 * only while the saving state is Success.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.states.InterestSavingState
import com.tormevex.pressa.data.local.states.InterestState
import com.tormevex.pressa.data.remote.dto.Interest
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.viewModels.ProfileInterestsViewModel
import org.koin.compose.koinInject

internal val saveInterestsButtonContentLambda: @Composable RowScope.() -> Unit = { saveInterestsButtonContent() }

@Composable
fun RowScope.saveInterestsButtonContent() {
    Text(
        text = "Сохранить",
        style = AppTheme.typography.h4
    )
}

/**
 * The interests page; the image loader defaults to a Koin injection.
 */
@Composable
fun ProfileInterests(
    viewModel: ProfileInterestsViewModel,
    network: CoilNetwork = koinInject()
) {
    // Both flows are read through .value: interest supplies the list, and interestSaving decides
    // between the save button and the loader.
    val state = viewModel.interest.collectAsState().value
    val savingState = viewModel.interestSaving.collectAsState().value
    val widthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass

    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Интересы", style = AppTheme.typography.h1ProfileTitle)

        if (state is InterestState.Success) {
            // Starts false whenever this branch enters the composition, even when every loaded
            // interest is already checked; the first tile tap recomputes it.
            val isAllSelected = remember { mutableStateOf(false) }
            // The list is re-created whenever the "select all" flag changes
            val interests = remember(isAllSelected.value) { mutableStateOf(state.data) }
            // Passed down as each tile's callback; after a toggle, it recomputes the select-all
            // flag from the whole list.
            val interest = {
                onCheckClicked(
                    isAllSelected, interests
                )
            }

            Box(contentAlignment = Alignment.TopStart) {
                // EXPANDED width gives 4 columns, MEDIUM gives 3 and COMPACT gives 2.
                var columnCount = 4
                if (widthSizeClass != WindowWidthSizeClass.EXPANDED) {
                    columnCount = if (widthSizeClass == WindowWidthSizeClass.MEDIUM) 3 else 2
                }

                LazyVerticalGrid(columns = GridCells.Fixed(columnCount)) {
                    interestGrid(interests, interest, network)
                }
                // Declared after the grid and aligned to the bottom of the Box, so the bar floats
                // over the grid. The last tile's 80dp bottom padding leaves room for this 45dp bar
                // and its 16dp padding on each side.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                        .height(45.dp)
                        .shadow(8.dp)
                        .align(Alignment.BottomCenter)
                        .background(Color.White, AppTheme.shapes.medium)
                        .clickable {
                            // A click anywhere on the bar toggles select-all, as the checkbox
                            // does.
                            onChecklistClicked(isAllSelected, interests)
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Checkbox(
                        checked = isAllSelected.value,
                        onCheckedChange = {
                            setAll(isAllSelected, interests)
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = AppTheme.colors.accent,
                            uncheckedColor = Color.Gray
                        )
                    )
                    // The 0.4 and 0.5 weights split the width left after the checkbox.
                    Text(text = "Выбрать всё", modifier = Modifier.weight(0.4f))
                    // The save button appears only in the Success saving state; in any other
                    // state, a loader fills the same weighted slot.
                    if (savingState is InterestSavingState.Success) {
                        val onSaved = {
                            saveItems(
                                viewModel,
                                interests
                            )
                        }
                        Button(
                            onClick = onSaved,
                            modifier = Modifier.height(45.dp).weight(0.5f),
                            shape = AppTheme.shapes.large,
                            colors = ButtonDefaults.buttonColors(
                                containerColor = AppTheme.colors.accent,
                                contentColor = Color.White
                            )
                        ) {
                            Text(
                                text = "Сохранить",
                                textAlign = TextAlign.Center
                            )
                        }
                    } else
                        Box(Modifier.weight(0.5f), contentAlignment = Alignment.Center) {
                            SimpleLoader(Modifier.size(30.dp))
                        }
                }
            }
        }
    }
}

/**
 * Sends the list as it stands, with each item's checked flag as set on screen.
 */
private fun saveItems(
    viewModel: ProfileInterestsViewModel,
    interests: MutableState<List<Interest>>
) {
    viewModel.save(interests.value)
}

/**
 * Flips the flag and then writes the new value to every item. With 3 items of which 2 are checked
 * and the flag false, all 3 end up checked, and a second call unchecks all 3.
 */
private fun setAll(
    isAllSelected: MutableState<Boolean>,
    interests: MutableState<List<Interest>>
) {
    isAllSelected.value = !isAllSelected.value
    interests.value.forEach { it.checked = isAllSelected.value }
}

/**
 * The same steps as setAll, used for the bar's click.
 */
private fun onChecklistClicked(
    isAllSelected: MutableState<Boolean>,
    interests: MutableState<List<Interest>>
) {
    isAllSelected.value = !isAllSelected.value

    interests.value.forEach { it.checked = isAllSelected.value }
}

/**
 * True only when no item is unchecked: 5 items with 4 checked give false, and an empty list gives
 * true.
 */
private fun onCheckClicked(
    isAllSelected: MutableState<Boolean>,
    interests: MutableState<List<Interest>>
) {
    isAllSelected.value = true
    interests.value.forEach {
        if (!it.checked) isAllSelected.value = false
    }
}

/**
 * One grid item per interest, addressed by index into the current list.
 */
private fun LazyGridScope.interestGrid(
    interests: MutableState<List<Interest>>,
    onInterestToggled: () -> Unit,
    network: CoilNetwork,
) {
    items(
        interests.value.size
    ) {
        interestItem(onInterestToggled, interests, network, it)
    }
}

@Composable
private fun LazyGridItemScope.interestItem(
    onInterestToggled: () -> Unit,
    interests: MutableState<List<Interest>>,
    network: CoilNetwork,
    it: Int
) {
    val interest = interests.value[it]
    // Re-created from interest.checked whenever that value is seen to change, and flipped together
    // with it on a tap.
    val isChecked = remember(interest.checked) { mutableStateOf(interest.checked) }
    // Light grey only while both the local state and checked are false; the text colour and icon
    // tint follow checked alone.
    val colorForBackground = if (!isChecked.value && !interest.checked) Color(0xFFF2F3F7) else Color.Black
    val textStyle = if (interest.checked) AppTheme.typography.interest.copy(
        color = Color.White
    ) else AppTheme.typography.interest


    // Square tiles in which only the last index gets 80dp bottom padding, so with 6 interests,
    // index 5 has it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = if (it == interests.value.size - 1) 80.dp else 16.dp
            )
            .background(colorForBackground, AppTheme.shapes.medium)
            .aspectRatio(1f)
            .clickable {
                // With three arguments, this resolves to the top-level onInterestToggled rather
                // than to the () -> Unit parameter of the same name, which is passed on as its
                // callback.
                onInterestToggled(
                    isChecked,
                    interest,
                    onInterestToggled
                )
            },
        verticalArrangement = Arrangement.SpaceBetween
    ){
        Text(
            text = interest.name,
            modifier = Modifier.padding(12.dp),
            style = textStyle
        )
        // The image is loaded through the shared URL builder and tinted white when checked and
        // grey otherwise.
        Icon(
            painter = rememberAsyncImagePainter(network.getUrlBuilder(interest.image)),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.End)
                .width(72.dp)
                .height(72.dp)
                .padding(12.dp),
            tint = if (interest.checked) Color.White else Color(0xFF969FA8)
        )
    }
}

/**
 * Flips the local state and the item's checked field, then runs the callback, which recomputes
 * select-all.
 */
private fun onInterestToggled(
    isChecked: MutableState<Boolean>,
    interest: Interest,
    onInterestToggled: () -> Unit
) {
    isChecked.value = !isChecked.value
    interest.checked = !interest.checked
    onInterestToggled()
}
