/*
 * Shows a full-width dropdown of three sort labels and passes the matching SortOrder to the caller
 * through onCloseAction. Two remembered states hold whether the menu is open and which label is
 * chosen, and the private helpers below write them. The menu, its rows and their radio buttons all
 * send clicks into those helpers. A LaunchedEffect keyed on the open flag turns each change to
 * closed into one callback, so the caller learns the choice only after the menu collapses, whether
 * by a pick or by a dismissal.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.profile_order_by_date
import com.tormevex.pressa.common.locale.profile_order_by_name
import com.tormevex.pressa.common.locale.profile_order_by_publication
import com.tormevex.pressa.ui.compose.screens.profile.SortOrder
import com.tormevex.pressa.ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SimpleExposedDropdown(onCloseAction: (SortOrder) -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    // The labels are rebuilt from Vocabulary.localization on each recomposition, and their
    // positions, not their text, decide the SortOrder below.
    val sortedList = listOf(
        profile_order_by_date(Vocabulary.localization),
        profile_order_by_name(Vocabulary.localization),
        profile_order_by_publication(Vocabulary.localization))
    // Starts on the first label, so the initial choice is the date-created order.
    val selectedSort = remember { mutableStateOf(sortedList[0]) }
    // Report the chosen order each time the menu closes
    LaunchedEffect(expanded.value) {
        // The key is also false on first composition, so the callback fires once at once with
        // BY_DATE_CREATION, before any user action.
        if (!expanded.value) {
            // Matches by string equality against list positions: index 1 gives BY_ALPHABET, index
            // 2 gives BY_DATE_PUBLISHED, and index 0 or a label not in the list gives
            // BY_DATE_CREATION.
            val sort = when (selectedSort.value) {
                sortedList[1] -> SortOrder.BY_ALPHABET
                sortedList[2] -> SortOrder.BY_DATE_PUBLISHED
                else -> SortOrder.BY_DATE_CREATION
            }
            onCloseAction.invoke(sort)
        }
    }
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { toggleExpanded(expanded) },
        modifier = Modifier.fillMaxWidth()
    ) {
        TextFieldForExposed(selectedSort.value, expanded.value)

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { collapseMenu(expanded) },
            modifier = Modifier
                .background(AppTheme.colors.exposedBackgroundColor, RectangleShape)
                .exposedDropdownSize()
        ) {
            sortedList.forEach { item ->
                DropdownMenuItem(
                    text = { Text(text = item) },
                    onClick = { onDropdownItemClick(selectedSort, expanded, item) },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        RadioButton(
                            selected = (selectedSort.value == item),
                            onClick = {
                                onRadioItemClick(selectedSort, expanded, item)
                            },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.accent,
                                unselectedColor = Color.Gray
                            )
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
        }
    }
}

/**
 * The box calls this on taps of the anchor, and flipping lets the same tap both open and close the
 * menu.
 */
private fun toggleExpanded(expanded: MutableState<Boolean>) {
    expanded.value = !expanded.value
}

private fun collapseMenu(expanded: MutableState<Boolean>) {
    expanded.value = false
}

private fun onDropdownItemClick(
    selectedSort: MutableState<String>,
    expanded: MutableState<Boolean>,
    s: String
) {
    // Writing the label and closing in one handler means the close this causes reports this item.
    selectedSort.value = s
    expanded.value = false
}

/**
 * Does the same writes as onDropdownItemClick, so tapping the radio or the row acts the same.
 */
private fun onRadioItemClick(
    selectedSort: MutableState<String>,
    expanded: MutableState<Boolean>,
    s: String
) {
    selectedSort.value = s
    expanded.value = false
}
