/*
 * Renders one home-screen section: a header text row, a horizontally scrolling row of book covers
 * with a scrollbar, and then any extra content the caller passes in. Tapping a cover opens the
 * book details route for that book. One LazyListState is shared by the row and its scrollbar
 * modifier, so the thumb follows the scroll position.
 */
package com.tormevex.pressa.ui.compose.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.tormevex.pressa.data.remote.dto.BookDto
import com.tormevex.pressa.ui.compose.components.BookCover
import com.tormevex.pressa.ui.compose.components.simpleHorizontalScrollbar
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun HomeBookContent(
    books: List<BookDto>,
    navController: NavController,
    headerText: String,
    headerColor: Color = Color.Black,
    colors: Pair<Color, Color> = Pair(Color.White, Color.Black),
    content: @Composable ColumnScope.() -> Unit = {}
) {
    // Remembered so the scroll offset survives recomposition; the same instance must go to both
    // the scrollbar modifier and the LazyRow.
    val listState = rememberLazyListState()
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = headerText,
                color = headerColor,
                style = AppTheme.typography.h1SemiBold
            )
        }
        // The pair's first color is the track and its second is the thumb, so the defaults draw a
        // black thumb on a white track.
        LazyRow(
            modifier = Modifier.simpleHorizontalScrollbar(
                state = listState,
                thumbColor = colors.second,
                trackColor = colors.first,
            ),
            state = listState,
            contentPadding = PaddingValues(horizontal = 24.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The lambda parameter is the position in books; an empty list shows no covers, but
            // the header still appears.
            items(books.size) {
                // For a bookId of 42, the route becomes the BookDetails route followed by "/42".
                BookCover(
                    book = books[it],
                    onBookClick = {
                        navController.navigate(NavigationItem.BookDetails.route + "/" + books[it].bookId)
                    },
                )
            }
        }
        // Runs in the Column's scope, so caller content is centered horizontally and placed below
        // the cover row.
        content()
    }
}
