/*
 * Shows a paged grid of book covers for one genre, with a horizontal category row drawn over its
 * top edge. Both sit in a Box that passes nested scroll events to the given collapsing app bar
 * connection. On first composition the view model receives the genre passed in. Tapping a category
 * sets a new genre and scrolls the grid and the row back to their starts. Tapping a cover
 * navigates to the book-details route with that book's id appended.
 */
package com.tormevex.pressa.ui.compose.screens.bookList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.window.core.layout.WindowWidthSizeClass
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.allCategories
import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection
import com.tormevex.pressa.data.remote.dto.HashName
import com.tormevex.pressa.ui.compose.components.BookCover
import com.tormevex.pressa.ui.compose.components.CategoryRow
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.BookListViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@Composable
fun BookListScreen(
    genreId:String = "",
    connection: CollapsingAppBarNestedScrollConnection,
    viewModel: BookListViewModel = koinViewModel()
) {
    val navController = AppTheme.navController
    val coroutineScope = rememberCoroutineScope()

    val books = viewModel.books.collectAsLazyPagingItems()
    val gridState = rememberLazyGridState()
    val genre = viewModel.selectedGenre
    val widthSizeClass = currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass
    // Wider windows show four columns, compact ones two
    val columns = if (widthSizeClass == WindowWidthSizeClass.EXPANDED || widthSizeClass == WindowWidthSizeClass.MEDIUM) 4 else 2

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition; a later genreId value is not picked up here.
    LaunchedEffect(key1 = Unit, block = {
        viewModel.setNewGenre(genreId, true)
    })

    // Children are drawn in order, so the category row declared after the grid sits on top of it,
    // over the 40dp gap left by the grid's top padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(connection)
    ) {
        // Book Grid, offset below the category row
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.padding(top = 40.dp),
            state = gridState,
            contentPadding = PaddingValues(start = 12.dp, top = 12.dp),
        ) {
            // books[idx] can give null for an item not yet loaded; that cell then emits nothing.
            items(books.itemCount) { idx ->
                val dto = books[idx]
                if (dto != null) {
                    BookCover(
                        modifier = Modifier.padding(end = 12.dp),
                        book = dto,
                        onBookClick = {
                            navController.navigate("${NavigationItem.BookDetails.route}/${dto.bookId}")
                        },
                    )
                }
            }
        }

        // Category Row
        val listState = rememberLazyListState()

        // The first entry stands for all categories and gets its localized name here
        if (!viewModel.genresData.isEmpty() && viewModel.genresData[0].name.isEmpty()) {
            // The replacement keeps the empty hash, so tapping this entry calls setNewGenre with
            // an empty string, the same value as the default genreId.
            viewModel.genresData[0] = HashName(allCategories(Vocabulary.localization), "")
        }

        CategoryRow(
            selectedGenre = genre.value,
            listState = listState,
            genresData = viewModel.genresData,
            onGenreClick = { item ->
                viewModel.setNewGenre(item.hash)
                coroutineScope.launch {
                    // Launched in the remembered scope, so the scroll is cancelled if the screen
                    // leaves composition.
                    scrollToTop(gridState, listState)
                }
            },
        )
    }
}

/**
 * Both calls suspend in turn, so the category row is only reset after the grid has jumped to its
 * first item.
 */
suspend fun scrollToTop(gridState: LazyGridState, listState: LazyListState) {
    gridState.scrollToItem(0)
    listState.scrollToItem(0, 0)
}
