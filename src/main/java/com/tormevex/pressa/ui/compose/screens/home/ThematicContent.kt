/*
 * Shows a titled grid of six fixed category tiles, each an image over a centered caption; tapping
 * a tile passes its category's catId to onClickCategory. The window width class sets both the
 * column count and the grid height: medium and expanded widths get 6 columns in 185 dp, and all
 * others get 3 columns in 370 dp.
 */
package com.tormevex.pressa.ui.compose.screens.home

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.R
import com.tormevex.pressa.common.ContentCategory
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun ThematicContent(
    modifier: Modifier = Modifier,
    onClickCategory: (Int) -> Unit
) {
    // Local to this composable, so it is only used to pair each tile's image, caption and
    // category.
    data class CategoryItem(
        @DrawableRes val drawableId: Int,
        val title: String,
        val category: ContentCategory
    )

    Column(
        modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            "Тематические подборки",
            modifier = Modifier.padding(top = 0.dp, bottom = 10.dp),
            style = AppTheme.typography.h2Bold
        )

        /**
         * Read during composition, so a change of width class recomposes with the new column
         * count.
         */
        val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
        val isMedium = windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.MEDIUM
        val isExpanded = windowSizeClass.windowWidthSizeClass == WindowWidthSizeClass.EXPANDED
        // Wider screens show all categories in a single row
        val columnCount = if (isMedium || isExpanded) 2 else 1
        /**
         * List order sets tile order: with 3 columns the first three fill the top row, and with 6
         * all share one row.
         */
        val categories = listOf(
            CategoryItem(R.drawable.img_for_him, "Для него", ContentCategory.FOR_HIM),
            CategoryItem(R.drawable.img_for_her, "Для нее", ContentCategory.FOR_HER),
            CategoryItem(R.drawable.img_hobbies, "Хобби и развлечения", ContentCategory.HOBBIES),
            CategoryItem(R.drawable.img_science, "Наука", ContentCategory.SCIENCE),
            CategoryItem(R.drawable.img_tv, "Бизнес и финансы", ContentCategory.BUSINESS),
            CategoryItem(R.drawable.img_home, "Дом и семья", ContentCategory.HOME_AND_FAMILY)
        )

        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount * 3),
            modifier = Modifier.height((370 / columnCount).dp).fillMaxWidth(),
            contentPadding = PaddingValues(15.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            // The count is fixed at 6 to match the list; a longer list shows only its first six
            // items, and a shorter one fails on indexing.
            items(count = 6) { index ->
                val item = categories[index]
                Column(
                    modifier = Modifier
                        .clickable { onClickCategory.invoke(item.category.catId) },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each tile image is sized 105 by 112 dp whatever the column count.
                    Image(
                        painter = painterResource(item.drawableId),
                        contentDescription = "",
                        modifier = Modifier.size(width = 105.dp, height = 112.dp)
                    )
                    Text(
                        item.title,
                        modifier = Modifier.padding(vertical = 11.dp),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
