/*
 * Loads the bookmarks of one magazine issue whenever those ids change and renders whatever
 * bookmarkPages holds. With pages, it shows a black full-screen pager of page images fetched
 * through the network URL builder. An overlay row holds back, a caption for the current page and a
 * delete for that page. An Empty state pops the screen once, and any other state shows a centred
 * loader on black.
 */
package com.tormevex.pressa.ui.compose.screens.bookmarkReader

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.states.BookmarkReaderStates
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.BookmarkReaderViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The bookmarked pages of one issue in a pager that starts at position, with back and a delete
 * that takes the shown page out of the bookmarks. With none left the reader closes.
 */
@Composable
fun BookmarkReader(
    magId: Int,
    issueID: Int,
    position: Int,
    viewModel: BookmarkReaderViewModel = koinViewModel(),
    network: CoilNetwork = koinInject(),
) {
    val navController = AppTheme.navController
    // Reloads only when magId or issueID changes; position alone does not trigger a reload.
    LaunchedEffect(magId, issueID) { viewModel.loadBookmarks(magId, issueID) }
    when (val state = viewModel.bookmarkPages.collectAsState().value) {
        is BookmarkReaderStates.Pages -> {
            val pages = state.bookmarkPages
            // The start page is clamped into the list. For example, position 7 with 3 pages starts
            // at index 2. The count lambda reads the size of the current list.
            val pagerState = rememberPagerState(initialPage = position.coerceIn(0, pages.lastIndex)) { pages.size }
            Box(Modifier.fillMaxSize().background(Color.Black)) {
                // Each page gets its own async painter, and the loader stays over the image until
                // it has loaded.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { index ->
                    ImageWithPlaceholder(
                        rememberAsyncImagePainter(network.getUrlBuilder(pages[index].image)),
                        { Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { SimpleLoader() } },
                        null,
                        Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }
                // Placed after the pager in the Box, so it is drawn on top of the pager's upper
                // edge.
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(painterResource(R.drawable.ic_back), contentDescription = null, Modifier.size(20.dp), tint = Color.White)
                    }
                    // Clamped so that a current page beyond the list, such as page 4 after the
                    // list shrank to 4 items, reads the last item (index 3) instead of failing.
                    val page = pages[pagerState.currentPage.coerceIn(0, pages.lastIndex)]
                    Text(
                        text = "${page.name} #${page.issue}",
                        modifier = Modifier.weight(1f),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                    )
                    // Removes the bookmark of the page shown now. The pager and caption change
                    // only once bookmarkPages emits a new state.
                    IconButton(onClick = { viewModel.unBookmarkPage(magId, issueID, page.page_id) }) {
                        Icon(painterResource(R.drawable.ic_delete), contentDescription = null, Modifier.size(20.dp), tint = Color.White)
                    }
                }
            }
        }
        is BookmarkReaderStates.Empty -> LaunchedEffect(Unit) { navController.popBackStack() }
        else -> Box(Modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.Center) { SimpleLoader() }
    }
}
