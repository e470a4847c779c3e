/*
 * Shows a Material 3 exposed dropdown where the user picks a sort order and a set of magazine
 * filters, and reports both to the caller when the menu is dismissed. All four overloads share one
 * design, kept inside the composable: a remembered list of picked filters, a flag that stands for
 * the "all" choice, and a remembered sort label. Radio rows switch the sort label, and checkbox
 * rows toggle filters. Every toggle runs a check that turns a full selection back into "all". On
 * dismiss the sort label is mapped to an order key and passed to onSettingChange with the picked
 * ids, where an empty id list means all; the overloads differ in taking paged items or a plain
 * list and in how the sort order goes in or out.
 */
package com.tormevex.pressa.ui.compose.components

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.allArticles
import com.tormevex.pressa.common.locale.allMagazines
import com.tormevex.pressa.common.locale.profile_order_by_date
import com.tormevex.pressa.common.locale.profile_order_by_name
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.remote.dto.MagazineFilter
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Paged variant with a mutable sort holder: on dismiss it writes the order key into sort before
 * reporting it, so the caller sees the key both in sort.value and in onSettingChange. The sort
 * label and picked filters start fresh on first composition and are not read back from sort.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdown(
    filters: LazyPagingItems<MagazineFilter>,
    isMagazines: Boolean,
    sort: MutableState<String>,
    expanded: MutableState<Boolean>,
    backgroundColor: Color = AppTheme.colors.exposedBackgroundColor,
    onSettingChange: ((orderBy: String, filters: List<Int>) -> Unit)
) {
    // Holds the individually picked filters; after checkIsAllSelected has run it is never exactly
    // as long as the filter count, because a full list is cleared to mean "all".
    val filterList = remember { mutableStateListOf<MagazineFilter>() }
    // Set by checkIsAllSelected to whether filterList is empty; the "all" row shows it as its
    // checked state.
    var magazinePicked by remember { mutableStateOf(false) }

    // Keeps the rule that picking every filter equals picking none. With three items, picking A, B
    // and then C makes the size 3, equal to itemCount, so the list is cleared and magazinePicked
    // becomes true. With zero items the sizes match at once, so the result is also "all".
    val checkIsAllSelected = {
        if (filterList.size == filters.itemCount){
            filterList.clear() // clears all fields if the user chooses all magazines manually
        }
        magazinePicked = filterList.isEmpty()
    }
    // Removes the filter if present, otherwise adds it, then reapplies the all-selected rule; each
    // toggle changes the size by one, so the size key on text is enough to refresh the summary.
    val onFilterClick: (MagazineFilter) -> Unit = {
        if (filterList.contains(it)){ filterList.remove(it)} else filterList.add(it)
        checkIsAllSelected()
    }
    // Clearing the list turns the "all" row on; callers invoke it only while that row is
    // unchecked.
    val onAllClick = {
        filterList.clear()
        checkIsAllSelected()
    }

    // The localized labels are read on each composition, but the remembered list below keeps only
    // the values from the first one.
    val sortName = profile_order_by_name(Vocabulary.localization)
    val sortDate = profile_order_by_date(Vocabulary.localization)
    // Remembered without keys, so the order stays fixed: index 0 is the date label and index 1 the
    // name label, and the dismiss handler relies on index 1 meaning order by name.
    val currentOrderValues = remember {
        listOf(sortDate, sortName)
    }
    // The selected sort label starts at the date option and is matched against currentOrderValues
    // by string equality.
    var state by remember{mutableStateOf(currentOrderValues[0])}
    // Label for the "all" case, chosen by isMagazines; the formatter receives it, but it is not a
    // key of the remembered text.
    val allMags = (if (isMagazines){ allMagazines } else { allArticles })(Vocabulary.localization)

    // Recomputed only when the sort label, the all flag or the number of picked filters changes;
    // the names are passed in pick order.
    val text by remember(state, magazinePicked, filterList.size) {
        mutableStateOf(Helpers.filterFormatter(state, filterList.map { it.magazineName }, magazinePicked, allMags))
    }

    // Keyed on the MutableState object, not on its value, so it runs on first composition and
    // again only if a different holder is passed in.
    LaunchedEffect(expanded){
        checkIsAllSelected()
    }

    // Each open or close flips the shared expanded state and reapplies the all-selected rule, so
    // the "all" flag is current whenever the menu is shown.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
            checkIsAllSelected()
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        // Shows the summary built above, along with the current expanded state.
        TextFieldForExposed(text, expanded.value)
        // The height modifier caps the open menu at 300 dp however many filter rows it holds.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                Log.wtf("vcnjz", "onDismissRequest")
                expanded.value = false
                if (!expanded.value) {
                    // the second option orders by name, the first by date
                    sort.value = if (state == currentOrderValues[1]) "-journal_name" else "created_at"
                    Log.wtf("vcnjz", "sort: ${sort.value}")
                    // The caller learns of changes only here, since clicking rows changes local
                    // state alone; when "all" is checked filterList is empty, so an empty id list
                    // is sent.
                    onSettingChange.invoke(sort.value, filterList.map { it.id })
                }
            },
            modifier = Modifier
                .background(backgroundColor)
                .menuAnchor()
                .heightIn(0.dp, 300.dp)
        ) {
            // One radio row per sort label; clicking either the row or its radio sets state, and
            // only the label equal to state shows as selected.
            currentOrderValues.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = { state = option },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        RadioButton(
                            selected = state == option,
                            onClick = { state = option },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.accent,
                                unselectedColor = Color.LightGray
                            )
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
            // Separates the sort options above from the filter options below.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 10.dp),
                thickness = 1.dp,
                color = Color.LightGray
            )
            // Clicking the "all" row while it is unchecked clears the picked filters. While it is
            // checked, a click does nothing, so it only turns off when a single filter is picked.
            DropdownMenuItem(
                text = {
                    val label = (if (isMagazines){ allMagazines } else { allArticles })(Vocabulary.localization)
                    Text(label)
                },
                onClick = { if (!magazinePicked) onAllClick() },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = {
                    Checkbox(
                        checked = magazinePicked,
                        onCheckedChange = { if (!magazinePicked) onAllClick() },
                        colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                    )
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
            // itemSnapshotList has null for positions the pager has not loaded, and those get no
            // row; itemCount, used by checkIsAllSelected, counts those positions as well.
            for (filter in filters.itemSnapshotList) {
                if (filter != null) {
                    // A row shows as checked while its filter is in filterList, and membership
                    // there follows the equals of MagazineFilter.
                    DropdownMenuItem(
                        text = { Text(filter.magazineName) },
                        onClick = { onFilterClick(filter) },
                        modifier = Modifier.fillMaxWidth(),
                        leadingIcon = {
                            Checkbox(
                                checked = filterList.contains(filter),
                                onCheckedChange = { onFilterClick(filter) },
                                colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                            )
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                    )
                }
            }
        }
    }
}

/**
 * Plain-list variant with a mutable sort holder. The all-selected rule compares against
 * filters.size and runs at first composition and after each toggle, but not when the menu opens or
 * closes. Like the first overload, it writes the order key into sort before reporting.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdown(
    filters: List<MagazineFilter>,
    isMagazines: Boolean,
    sort:  MutableState<String>,
    expanded: MutableState<Boolean>,
    backgroundColor: Color = AppTheme.colors.exposedBackgroundColor,
    onSettingChange: ((orderBy: String, filters: List<Int>) -> Unit)
) {
    val filterList = remember { mutableStateListOf<MagazineFilter>() }
    var magazinePicked by remember { mutableStateOf(false) }

    val checkIsAllSelected = {
        if (filterList.size == filters.size){
            filterList.clear()
        }
        magazinePicked = filterList.isEmpty()
    }
    val onFilterClick: (MagazineFilter) -> Unit = {
        if (filterList.contains(it)){ filterList.remove(it)} else filterList.add(it)
        checkIsAllSelected()
    }
    val onAllClick = {
        filterList.clear()
        checkIsAllSelected()
    }

    val sortName = profile_order_by_name(Vocabulary.localization)
    val sortDate = profile_order_by_date(Vocabulary.localization)
    val currentOrderValues = remember {
        listOf(sortDate, sortName)
    }
    var state by remember{mutableStateOf(
        currentOrderValues[0])}

    // Runs once after first composition, so an empty filters list starts with the "all" row
    // checked.
    LaunchedEffect(Unit){
        checkIsAllSelected()
    }

    // Label for the "all" case, passed to the formatter but not a key of the remembered text.
    val allMags = if (isMagazines){ allMagazines(Vocabulary.localization)} else { allArticles(Vocabulary.localization)}

    val text by remember(state, magazinePicked, filterList.size) {
        mutableStateOf(Helpers.filterFormatter(state, filterList.map { it.magazineName }, magazinePicked, allMags))
    }

    // Opening and closing only flip expanded; unlike the paged overloads, this does not rerun
    // checkIsAllSelected.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        TextFieldForExposed(text, expanded.value)
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                if (!expanded.value) {
                    // The name label maps to "-journal_name" and the date label to "created_at";
                    // the string-sort overload reads these same keys back to preselect its radio.
                    sort.value = if (state == currentOrderValues[1]) "-journal_name" else "created_at"
                    onSettingChange.invoke(sort.value, filterList.map { it.id })
                }
            },
            modifier = Modifier
                .background(backgroundColor)
                .menuAnchor()
                .heightIn(0.dp, 300.dp)
        ) {
            currentOrderValues.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = { state = option },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        RadioButton(
                            selected = state == option,
                            onClick = { state = option },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.accent,
                                unselectedColor = Color.LightGray
                            )
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 10.dp),
                thickness = 1.dp,
                color = Color.LightGray
            )
            DropdownMenuItem(
                text = {
                    val label = (if (isMagazines){ allMagazines } else { allArticles })(Vocabulary.localization)
                    Text(label)
                },
                onClick = { if (!magazinePicked) onAllClick() },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = {
                    Checkbox(
                        checked = magazinePicked,
                        onCheckedChange = { if (!magazinePicked) onAllClick() },
                        colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                    )
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
            // Every list entry gets a row, since a plain list has no unloaded positions to skip.
            filters.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.magazineName) },
                    onClick = { onFilterClick(option) },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        Checkbox(
                            checked = filterList.contains(option),
                            onCheckedChange = { onFilterClick(option) },
                            colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
        }
    }
}

/**
 * Paged variant that takes the current order key as a plain string to preselect the radio. It
 * reports the new key only through onSettingChange and never writes it back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdown(
    filters: LazyPagingItems<MagazineFilter>,
    isMagazines: Boolean,
    sort: String,
    expanded: MutableState<Boolean>,
    backgroundColor: Color = AppTheme.colors.exposedBackgroundColor,
    onSettingChange: ((orderBy: String, filters: List<Int>) -> Unit)
) {
    val filterList = remember { mutableStateListOf<MagazineFilter>() }
    var magazinePicked by remember { mutableStateOf(false) }

    val checkIsAllSelected = {
        if (filterList.size == filters.itemCount){
            filterList.clear()
        }
        magazinePicked = filterList.isEmpty()
    }
    val onFilterClick: (MagazineFilter) -> Unit = {
        if (filterList.contains(it)){ filterList.remove(it)} else filterList.add(it)
        checkIsAllSelected()
    }
    val onAllClick = {
        filterList.clear()
        checkIsAllSelected()
    }

    val sortName = profile_order_by_name(Vocabulary.localization)
    val sortDate = profile_order_by_date(Vocabulary.localization)
    val currentOrderValues = remember {
        listOf(sortDate, sortName)
    }
    // "created_at" preselects the date label, and any other value, such as "-journal_name",
    // preselects the name label. Because the state is remembered without a key, later changes to
    // sort do not move the selection.
    var state by remember{mutableStateOf(
        if (sort == "created_at"){currentOrderValues[0]}else {currentOrderValues[1]}
    )}
    val allMags = (if (isMagazines){ allMagazines } else { allArticles })(Vocabulary.localization)

    val text by remember(state, magazinePicked, filterList.size) {
        mutableStateOf(Helpers.filterFormatter(state, filterList.map { it.magazineName }, magazinePicked, allMags))
    }

    // Keyed on the holder object, so it reruns only when a different expanded state is passed in.
    LaunchedEffect(expanded){
        checkIsAllSelected()
    }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
            checkIsAllSelected()
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        // Shows the summary built above, along with the current expanded state.
        TextFieldForExposed(text, expanded.value)
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                if (!expanded.value) {
                    // The key is kept in a local value because sort is a read-only parameter here;
                    // it is passed on directly.
                    val orderBy = if (state == currentOrderValues[1]) "-journal_name" else "created_at"
                    onSettingChange.invoke(orderBy, filterList.map { it.id })
                }
            },
            modifier = Modifier
                .background(backgroundColor)
                .menuAnchor()
                .heightIn(0.dp, 300.dp)
        ) {
            currentOrderValues.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = { state = option },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        RadioButton(
                            selected = state == option,
                            onClick = { state = option },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.accent,
                                unselectedColor = Color.LightGray
                            )
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 10.dp),
                thickness = 1.dp,
                color = Color.LightGray
            )
            DropdownMenuItem(
                text = {
                    val label = (if (isMagazines){ allMagazines } else { allArticles })(Vocabulary.localization)
                    Text(label)
                },
                onClick = { if (!magazinePicked) onAllClick() },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = {
                    Checkbox(
                        checked = magazinePicked,
                        onCheckedChange = { if (!magazinePicked) onAllClick() },
                        colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                    )
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
            // Positions not yet loaded come through as null and are skipped, while itemCount in
            // checkIsAllSelected still counts them.
            for (filter in filters.itemSnapshotList) {
                if (filter != null) {
                    DropdownMenuItem(
                        text = { Text(filter.magazineName) },
                        onClick = { onFilterClick(filter) },
                        modifier = Modifier.fillMaxWidth(),
                        leadingIcon = {
                            Checkbox(
                                checked = filterList.contains(filter),
                                onCheckedChange = { onFilterClick(filter) },
                                colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                            )
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                    )
                }
            }
        }
    }
}

/**
 * Plain-list variant with no sort input or output: the sort label always starts at the date
 * option, and the chosen key reaches the caller only through onSettingChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdown(
    filters: List<MagazineFilter>,
    isMagazines: Boolean,
    expanded: MutableState<Boolean>,
    backgroundColor: Color = AppTheme.colors.exposedBackgroundColor,
    onSettingChange: ((orderBy: String, filters: List<Int>) -> Unit)
) {
    val filterList = remember { mutableStateListOf<MagazineFilter>() }
    var magazinePicked by remember { mutableStateOf(false) }

    val checkIsAllSelected = {
        if (filterList.size == filters.size){
            filterList.clear()
        }
        magazinePicked = filterList.isEmpty()
    }
    val onFilterClick: (MagazineFilter) -> Unit = {
        if (filterList.contains(it)){ filterList.remove(it)} else filterList.add(it)
        checkIsAllSelected()
    }
    val onAllClick = {
        filterList.clear()
        checkIsAllSelected()
    }

    val sortName = profile_order_by_name(Vocabulary.localization)
    val sortDate = profile_order_by_date(Vocabulary.localization)
    val currentOrderValues = remember {
        listOf(sortDate, sortName)
    }
    // Starts at index 0, the date label, whenever the composable enters composition.
    var state by remember{mutableStateOf(
        currentOrderValues[0])}

    // Applies the all-selected rule once, so an empty filters list starts with "all" checked.
    LaunchedEffect(Unit){
        checkIsAllSelected()
    }

    val allMags = if (isMagazines){ allMagazines(Vocabulary.localization)} else { allArticles(Vocabulary.localization)}

    val text by remember(state, magazinePicked, filterList.size) {
        mutableStateOf(Helpers.filterFormatter(state, filterList.map { it.magazineName }, magazinePicked, allMags))
    }

    // Opening and closing only flip expanded; the all-selected rule runs only after first
    // composition and after toggles.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
        },
        modifier = Modifier.fillMaxWidth()
    ) {
        TextFieldForExposed(text, expanded.value)
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = {
                expanded.value = false
                if (!expanded.value) {
                    // Same mapping as the other overloads: the name label gives "-journal_name"
                    // and anything else gives "created_at".
                    val orderBy = if (state == currentOrderValues[1]) "-journal_name" else "created_at"
                    onSettingChange.invoke(orderBy, filterList.map { it.id })
                }
            },
            modifier = Modifier
                .background(backgroundColor)
                .menuAnchor()
                .heightIn(0.dp, 300.dp)
        ) {
            currentOrderValues.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option) },
                    onClick = { state = option },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        RadioButton(
                            selected = state == option,
                            onClick = { state = option },
                            colors = RadioButtonDefaults.colors(
                                selectedColor = AppTheme.colors.accent,
                                unselectedColor = Color.LightGray
                            )
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 30.dp, vertical = 10.dp),
                thickness = 1.dp,
                color = Color.LightGray
            )
            DropdownMenuItem(
                text = {
                    val label = (if (isMagazines){ allMagazines } else { allArticles })(Vocabulary.localization)
                    Text(label)
                },
                onClick = { if (!magazinePicked) onAllClick() },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = {
                    Checkbox(
                        checked = magazinePicked,
                        onCheckedChange = { if (!magazinePicked) onAllClick() },
                        colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                    )
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
            // One checkbox row per list entry, checked while that filter is in filterList.
            filters.forEach { option ->
                DropdownMenuItem(
                    text = { Text(option.magazineName) },
                    onClick = { onFilterClick(option) },
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = {
                        Checkbox(
                            checked = filterList.contains(option),
                            onCheckedChange = { onFilterClick(option) },
                            colors = CheckboxDefaults.colors(checkedColor = AppTheme.colors.accent)
                        )
                    },
                    contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                )
            }
        }
    }
}
