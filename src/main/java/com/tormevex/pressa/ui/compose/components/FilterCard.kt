/*
 * Lays out a white card of category buttons that wrap onto new lines, highlighting the one whose
 * id equals selectedId. Selection is not held here: a tap only passes that category's id to
 * onCategoryClick, and the highlight moves when the caller recomposes with the new selectedId.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.ui.theme.buttonShape

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterCard(
    selectedId: Int,
    categoriesData: List<Category>,
    onCategoryClick: (id: Int) -> Unit,
) {
    // The 50 dp top padding pushes the card down inside its parent, and only the bottom corners
    // are rounded, so the top edge stays square.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 50.dp, end = 0.dp, bottom = 0.dp),
        shape = RoundedCornerShape(bottomStart = 10.dp, bottomEnd = 10.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
    ) {
        // Buttons in a line are 15 dp apart. No vertical spacing is set, so wrapped lines sit
        // directly under one another inside the 15 dp inner padding.
        FlowRow(
            modifier = Modifier
                .padding(15.dp),
            horizontalArrangement = Arrangement.spacedBy(15.dp),
        ) {
            // An empty list leaves only the padded, empty card.
            categoriesData.forEach {
                // Recomputed when selectedId or this category's id changes. If no category has
                // that id, none is highlighted. If several share it, all are highlighted.
                val matches by remember(selectedId, it.id) { derivedStateOf { it.id == selectedId } }
                // Selected buttons get an accent fill, white text and an accent border; the rest
                // get a white fill with light grey text and border.
                OutlinedButton(
                    onClick = { onCategoryClick(it.id) },
                    shape = AppTheme.buttonShape,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = if (matches) AppTheme.colors.accent else Color.White,
                        contentColor = if (matches) Color.White else Color.LightGray,
                    ),
                    border = BorderStroke(1.dp, if (matches) AppTheme.colors.accent else Color.LightGray),
                ) {
                    Text(text = it.name, style = AppTheme.typography.subHeading1)
                }
            }
        }
    }
}
