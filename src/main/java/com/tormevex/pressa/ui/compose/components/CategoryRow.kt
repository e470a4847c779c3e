/*
 * Draws a horizontally scrolling row of rounded outlined buttons, one per list entry, and
 * highlights the entry that matches the current selection. The first overload matches `Category`
 * entries by integer id and reports the clicked id. The second matches `HashName` entries by their
 * hash string and reports the whole entry. The caller owns the scroll position through the passed
 * `LazyListState` and also owns the selection, so the highlight moves only when the caller
 * recomposes with a new selected value after a click.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.data.remote.dto.Category
import com.tormevex.pressa.data.remote.dto.HashName
import com.tormevex.pressa.ui.theme.AppTheme

/**
 * Category overload: an entry is highlighted when its id equals `selectedId`; if no id matches, no
 * button is highlighted, and duplicate ids highlight every matching button.
 */
@Composable
fun CategoryRow(
    selectedId: Int,
    listState: LazyListState,
    categoriesData: List<Category>,
    onCategoryClick: (catId: Int) -> Unit
) {
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // Items are built by index, so each lookup below reads `categoriesData[i]` from the list
        // captured in this composition.
        items(categoriesData.size) { i ->
            // Selection is recomputed when the selected id, the list or the index changes
            val isSelected by remember(selectedId, categoriesData, i) {
                derivedStateOf { categoriesData[i].id == selectedId }
            }
            // The selected button gets an accent fill with white text; unselected buttons are
            // transparent with gray text.
            val bg = if (isSelected) AppTheme.colors.accentAlternative else Color.Transparent
            val tcolor = if (isSelected) Color.White else AppTheme.colors.categoryGray

            // Filled `buttonColors` are passed to an `OutlinedButton` so a selected button can
            // show a solid background. On a selected button the border takes the accent colour
            // too, so the outline blends into the fill.
            OutlinedButton(
                modifier = Modifier
                    .height(32.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = bg,
                    contentColor = tcolor
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = if (isSelected) AppTheme.colors.accentAlternative else AppTheme.colors.categoryGray
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                onClick = { onCategoryClick(categoriesData[i].id) }
            ) {
                Text(
                    text = categoriesData[i].name,
                    style = AppTheme.typography.subHeading3
                )
            }
        }
    }
}

/**
 * Genre overload: it compares `hash` with `selectedGenre` using case-sensitive `String` equality,
 * and passes the clicked `HashName` itself rather than an id.
 */
@Composable
fun CategoryRow(
    selectedGenre: String,
    listState: LazyListState,
    genresData: List<HashName>,
    onGenreClick: (genre: HashName) -> Unit
) {
    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        items(genresData.size) { i ->
            // Selection is recomputed when the selected genre, the list or the index changes
            val isSelected by remember(selectedGenre, genresData, i) {
                // A button is highlighted only on an exact match of the hash text, so a label that
                // merely looks the same does not select it.
                derivedStateOf { genresData[i].hash == selectedGenre }
            }
            val bg = if (isSelected) AppTheme.colors.accentAlternative else Color.Transparent
            val tcolor = if (isSelected) Color.White else AppTheme.colors.categoryGray

            OutlinedButton(
                modifier = Modifier
                    .height(32.dp),
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = bg,
                    contentColor = tcolor
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = if (isSelected) AppTheme.colors.accentAlternative else AppTheme.colors.categoryGray
                ),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                onClick = { onGenreClick(genresData[i]) }
            ) {
                // The label shows `name`, while selection depends only on `hash`, so two entries
                // with the same name can differ in highlight.
                Text(
                    text = genresData[i].name,
                    style = AppTheme.typography.subHeading3
                )
            }
        }
    }
}
