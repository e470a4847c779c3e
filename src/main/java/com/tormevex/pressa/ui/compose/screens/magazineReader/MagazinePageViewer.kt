/*
 * Shows a magazine issue as a swipeable, zoomable reader with controls laid over it: a top bar, a
 * strip of page thumbnails, a bookmark button and a sheet listing the issue's articles.
 * MagazinePageViewer takes the pages, the articles and a pager state from its caller. In two-page
 * mode every pager index after the cover stands for a spread of two pages, and the pager, the
 * thumbnail strip and the bookmark logic all share that mapping. Local flags decide which layers
 * sit over the pager, and two effects keep the strip on the current page and hide the controls
 * after five seconds. Bookmark changes go through the view model, whose status flow gates the
 * bookmark button and refreshes the bookmarked flag.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.launch
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.noArticlesInIssue
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.states.UpdateContentStates
import com.tormevex.pressa.data.remote.dto.BaseArticle
import com.tormevex.pressa.data.remote.dto.MagazinePages
import com.tormevex.pressa.data.remote.dto.MagazineReaderArticle
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody
import com.tormevex.pressa.data.remote.dto.convertToBaseArticle
import com.tormevex.pressa.ui.compose.components.ArticleCoverSmall
import com.tormevex.pressa.ui.compose.components.AutoResizeText
import com.tormevex.pressa.ui.compose.components.FontSizeRange
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.ui.contracts.AuthorizationResultContract
import com.tormevex.pressa.ui.theme.AppTheme
import com.tormevex.pressa.viewModels.MagazineReaderViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.koin.compose.koinInject

/**
 * Reader screen body. It has two preconditions. First, imageList.pages must not be empty, because
 * page 0 is read for the background. Second, pagerState.pageCount must fit the mode. In
 * single-page mode it can be at most pages.size. In two-page mode it can be at most 1 + pages.size
 * / 2, because pager index i reads page 2i-1 without a bounds check. For example, 7 pages allow 4
 * indices, and the last index shows pages 5 and 6.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MagazinePageViewer(
    twoPageMode:Boolean,
    pagerState: PagerState,
    network: CoilNetwork = koinInject(),
    imageList: MagazinePages,
    articleList: List<MagazineReaderArticle>,
    viewModel: MagazineReaderViewModel,
    onBackClick: () -> Unit,
    onArticleClick: (BaseArticle) -> Unit
) {
    // Used only to size the title in the top bar.
    val screenWidth = AppTheme.screenWidth
    // Thumbnail click handlers are not suspending, so pager jumps are launched in this scope,
    // which is tied to the composition.
    val scope = rememberCoroutineScope()

    // blurred preview of the first page as background
    AsyncImage(
        model = network.getUrlBuilderWithBlur(imageList.pages[0].previewUrl, 25f),
        contentDescription = null,
        modifier = Modifier.fillMaxSize()
    )

    // Runs the authorization contract. Only on RESULT_OK does it send bookmark action 1 for the
    // page on screen when the result arrives. In two-page mode that is the spread's left page:
    // with currentPage 3 it is page 5. It always sends 1 here rather than toggling.
    val authLauncher = rememberLauncherForActivityResult(
        contract = AuthorizationResultContract(),
        onResult = {
            if (it == Activity.RESULT_OK) {
                viewModel.toggleBookMark(
                    TogglePageActionBody(
                        imageList.pages[if (twoPageMode && pagerState.currentPage != 0) pagerState.currentPage * 2 - 1 else pagerState.currentPage].id,
                        1
                    )
                )
            }
        })
    // Read on every recomposition. The value is a remember key for isBookmarked, and it chooses
    // between the bookmark button and a loader.
    val updateBookmarkStatus = viewModel.updateBookmarkStatus.collectAsState().value

    // The keys rebuild the derived value when the pager moves or the view model publishes a new
    // bookmark status, so inBookmark is read again after a bookmark change is reported.
    val isBookmarked by remember(pagerState.currentPage, updateBookmarkStatus) {
        derivedStateOf {
            // Uses the same page that a bookmark action targets: page 0 for the cover, otherwise
            // the left page 2i-1. The right page of a spread is never consulted.
            if (twoPageMode) {
                if (pagerState.currentPage == 0) {
                    imageList.pages[pagerState.currentPage].inBookmark
                } else {
                    imageList.pages[pagerState.currentPage * 2 - 1].inBookmark
                }
            } else {
                imageList.pages[pagerState.currentPage].inBookmark
            }
        }
    }
    // With skipPartiallyExpanded the article sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showArticles by remember { mutableStateOf(false) }

    // Shared by the thumbnail LazyRow and the effect that scrolls it, so the effect can read the
    // row's measured layout.
    val bottomListState = rememberLazyListState()
    // One zoom state serves every pager page. Its scale also decides whether the pager accepts
    // swipes.
    val zoomState = rememberZoomState()

    var showHints by remember { mutableStateOf(false) }
    // Controls start visible. A tap on a page flips this flag, and the auto-hide effect clears it.
    var isControlVisible by remember { mutableStateOf(true) }
    // Keyed on the zoom scale and on control visibility. Any change to either recreates the flag
    // as false, so zooming, or hiding and reshowing the controls, always closes the thumbnail
    // strip.
    var showPages by remember(zoomState.scale, isControlVisible) { mutableStateOf(false) }
    // This stays null until the flow first emits. The bookmark click treats null the same as false
    // and starts authorization.
    val isAuthorized by viewModel.isUserAuthorized.collectAsState(null)

    // Runs again whenever the page changes or the strip is toggled, so the strip follows swipes
    // and is positioned when it opens.
    LaunchedEffect(pagerState.currentPage, showPages) {
        val layoutInfo = bottomListState.layoutInfo
        // shift the current thumbnail towards the middle of the row
        val offset = if (layoutInfo.visibleItemsInfo.size > 2 && pagerState.currentPage > 0) {
            // This uses the third visible item's width as an estimate of the current item's width.
            // With a 1080 px viewport and 160 px items, the offset is 80 - 540 = -460. The
            // negative offset leaves the item's start 460 px from the left edge, so its centre
            // lands at 540 px.
            layoutInfo.visibleItemsInfo[2].size / 2 - layoutInfo.viewportSize.width / 2
        } else {
            // The first page, or a row with fewer than three laid-out items, scrolls with no
            // offset, which pins the item to the left edge.
            0
        }
        // Strip item indices equal pager indices, so the pager index is passed straight through.
        bottomListState.scrollToItem(pagerState.currentPage, offset)
    }
    // Changing either key cancels the running delay, so each time the controls reappear or the
    // strip closes, the five-second countdown starts over.
    LaunchedEffect(isControlVisible, showPages) {
        // While the strip is open, no timer runs and the controls stay up.
        if (isControlVisible && !showPages) {
            delay(5000)
            isControlVisible = false
        }
    }

    // Later children of this Box draw above earlier ones. The order is pager, then hint scrim,
    // then the two bars, then the sheet, so the bars stay usable over the hints. The pager accepts
    // swipes only at scale 1f, so drags on a zoomed page pan the image instead.
    Box(modifier = Modifier
        .fillMaxSize()) {

        // ПЕЙДЖЕР
        HorizontalPager(
            state = pagerState, modifier = Modifier
                .background(Color.Transparent)
                .fillMaxSize(),
            userScrollEnabled = zoomState.scale == 1f
        ) { index ->
                // two page mode
            when(twoPageMode){
                // Index 0 shows the cover alone. Index i shows pages 2i-1 and 2i side by side.
                // Zoom is applied to the whole Row, so both halves of a spread scale and pan
                // together.
                true->{
                    Row(
                        modifier = Modifier
                            .zoomable(zoomState = zoomState, onTap = { isControlVisible = !isControlVisible })
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // cover
                        if(index==0){
                            // The pager loads the full url, while the thumbnail strip and the
                            // background use previewUrl.
                            Image(
                                painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[0].url)),
                                contentDescription = "",
                                contentScale = ContentScale.Fit
                            )

                        }else{ // others
                            // Left page of the spread: index 1 gives page 1 and index 2 gives page
                            // 3.
                            Image(
                                painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[index*2 -1].url)),
                                contentDescription = "",
                                contentScale = ContentScale.Fit
                            )

                            // only if the right page exists
                            if(index*2 < imageList.pages.size){
                                // The right page index simplifies to index*2. The last pager index
                                // shows only its left page when the issue has no page after it.
                                Image(
                                    painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[index*2-1+1].url)),
                                    contentDescription = "",
                                    contentScale = ContentScale.Fit
                                )
                            }

                        }
                    }
                }
                // single pae mode
                false->{
                    // In single-page mode the pager index is the page index, and zoom is attached
                    // to the image itself.
                    Image(
                        painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[index].url)),
                        contentDescription = "",
                        modifier = Modifier
                            .zoomable(zoomState = zoomState, onTap = { isControlVisible = !isControlVisible })
                            .fillMaxWidth()
                            .align(Alignment.Center),
                        contentScale = ContentScale.Fit
                    )

                }
            }

        }
        // подсказки
        if (showHints){
            // An 80% black scrim over the pager. Tapping anywhere on it closes the hints. The bars
            // declared after it still draw on top.
            Box(modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.8f))
                .clickable { showHints = false }) {
                // There are three callouts, each a card above an arrow icon rotated 90 degrees:
                // one centred, one at bottom start and one at bottom end.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Card(colors = CardDefaults.cardColors(containerColor = AppTheme.colors.accent, contentColor = Color.White)) {
                        Text(text = "")
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_home_arrow),
                        contentDescription = "",
                        modifier = Modifier.rotate(90f),
                        tint = Color.White
                    )
                }
                // The 120dp bottom padding raises these callouts above the region the bottom
                // control row occupies.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 20.dp, bottom = 120.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    Card(colors = CardDefaults.cardColors(containerColor = AppTheme.colors.accent, contentColor = Color.White)) {
                        Text(text = "")
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_home_arrow),
                        contentDescription = "",
                        modifier = Modifier.rotate(90f),
                        tint = Color.White
                    )
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 20.dp, bottom = 120.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.End
                ) {
                    Card(colors = CardDefaults.cardColors(containerColor = AppTheme.colors.accent, contentColor = Color.White)) {
                        Text(text = "")
                    }
                    Icon(
                        painter = painterResource(id = R.drawable.ic_home_arrow),
                        contentDescription = "",
                        modifier = Modifier.rotate(90f),
                        tint = Color.White
                    )
                }
            }
        }
        // верхнее меню
        AnimatedVisibility(
            visible = isControlVisible,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            // A 60% black bar that slides and fades in from the top together with the bottom
            // controls.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(top = 5.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Navigation is left to the caller.
                IconButton(onClick = { onBackClick() }, modifier = Modifier.padding(5.dp), content = { Icon(painter = painterResource(
                    id = R.drawable.ic_home_arrow,
                ), contentDescription = "") })
                // The title gets the screen width minus 160dp for the two icon buttons, then loses
                // 20dp per side to padding. On a 360dp screen that leaves 160dp, in which the text
                // shrinks between 20sp and 10sp to fit two lines.
                AutoResizeText(
                    text = "${imageList.journalName} #${imageList.name}",
                    fontSizeRange = FontSizeRange(10.sp, 20.sp),
                    modifier = Modifier
                        .width(screenWidth - 160.dp)
                        .padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = AppTheme.typography.h5.copy(color = Color.White)
                )
                // Because the top bar draws above the scrim, this button can also close the hints.
                // The icon turns accent-coloured while they are shown.
                IconButton(onClick = { showHints = !showHints }, modifier = Modifier.padding(5.dp)) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_hints),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = if (showHints) AppTheme.colors.accent else Color.White
                    )
                }
            }
        }

        // нижнее меню (уменьшенные страницы)
        AnimatedVisibility(
            visible = isControlVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            // Thumbnail strip stacked above the control row. Both expand and shrink together with
            // isControlVisible.
            Column {
                // The strip has its own flag, which is also reset by zoom changes and by toggling
                // the controls.
                AnimatedVisibility(visible = showPages) {
                    // Bound to bottomListState so the scroll effect can centre the current item.
                    LazyRow(
                        state =  bottomListState
                    ) {
                        // One thumbnail per pager index (per spread in two-page mode). Item i is
                        // compared with, and scrolls to, pager index i, so the strip's indices
                        // match pager indices rather than page numbers.
                        items(pagerState.pageCount) { index ->
                            Box(modifier = Modifier
                                .height(80.dp)
                                .clickable {
                                    // Jumps to the spread or page without animation. The border
                                    // then follows pagerState.currentPage.
                                    scope.launch {
                                        pagerState.scrollToPage(index)
                                    }
                                }
                                .border(
                                    width = 5.dp,
                                    color = if (pagerState.currentPage == index) AppTheme.colors.accent else Color.Transparent
                                )) {
                                // two page mode
                                if (twoPageMode) {
                                    // cover
                                    if (index == 0) {
                                        // Cover thumbnail: 60dp wide, cropped, loaded from
                                        // previewUrl with a loader as placeholder.
                                        ImageWithPlaceholder(
                                            painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[0].previewUrl)),
                                            placeholder = { SimpleLoader() },
                                            contentDescription = "",
                                            modifier = Modifier
                                                .fillMaxHeight()
                                                .width(60.dp),
                                            contentScale = ContentScale.Crop
                                        )
                                    } else { // others
                                        // Same spread mapping as the pager: item 3 shows pages 5
                                        // and 6. An item whose firstPage is beyond the list
                                        // renders as an empty box.
                                        val firstPage = (index - 1) * 2 + 1
                                        val secondPage = (index - 1) * 2 + 2
                                        // If the spread starts past the last page, the item stays
                                        // an empty box that is still bordered and clickable.
                                        if (firstPage < imageList.pages.size) {
                                            Row {
                                                ImageWithPlaceholder(
                                                    painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[firstPage].previewUrl)),
                                                    placeholder = { SimpleLoader() },
                                                    contentDescription = "",
                                                    modifier = Modifier
                                                        .fillMaxHeight()
                                                        .width(60.dp),
                                                    contentScale = ContentScale.Crop
                                                )
                                                // The final spread can have only its left page, as
                                                // in the pager.
                                                if (secondPage < imageList.pages.size) {
                                                    ImageWithPlaceholder(
                                                        painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[secondPage].previewUrl)),
                                                        placeholder = { SimpleLoader() },
                                                        contentDescription = "",
                                                        modifier = Modifier
                                                            .fillMaxSize()
                                                            .width(60.dp),
                                                        contentScale = ContentScale.Crop
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else { // single pae mode
                                    // In single-page mode the strip item index is the page index.
                                    ImageWithPlaceholder(
                                        painter = rememberAsyncImagePainter(network.getUrlBuilder(data = imageList.pages[index].previewUrl)),
                                        placeholder = { SimpleLoader() },
                                        contentDescription = "",
                                        modifier = Modifier
                                            .fillMaxHeight()
                                            .width(60.dp),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }
                // Bottom control row with the articles button, the strip toggle and the bookmark
                // slot.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(top = 5.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Opens the article sheet. The sheet itself clears the flag when dismissed.
                    IconButton(
                        onClick = { showArticles = true },
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
                    ) {
                        Icon(imageVector = Icons.Default.Menu, contentDescription = "", tint = Color.White)
                    }
                    // Flipping the strip flag also restarts the scroll effect and the auto-hide
                    // effect, since both are keyed on it.
                    IconButton(onClick = { showPages = !showPages }) {
                        if (showPages) {
                            Icon(painter = painterResource(R.drawable.ic_dropdown), contentDescription = "", tint = Color.White)
                        } else {
                            Icon(painter = painterResource(R.drawable.ic_dropdown_expanded), contentDescription = "", tint = Color.White)
                        }
                    }
                    // The bookmark button exists only while the status is Updated. In any other
                    // state a loader takes its slot, so it cannot be tapped.
                    if (updateBookmarkStatus is UpdateContentStates.Updated) {
                        IconButton(
                            onClick = {
                                if (isAuthorized == true) {
                                    // The action is 1 when the page is not bookmarked and 0 when
                                    // it is. The target follows the pager mapping: index 0 gives
                                    // page 0, and index 2 in two-page mode gives page 3.
                                    viewModel.toggleBookMark(
                                        TogglePageActionBody(
                                            if (twoPageMode && pagerState.currentPage != 0) imageList.pages[pagerState.currentPage * 2 - 1].id
                                            else imageList.pages[pagerState.currentPage].id,
                                            if (!isBookmarked) 1 else 0
                                        )
                                    )
                                } else {
                                    // Reached when isAuthorized is false or still null. A
                                    // successful result bookmarks the page through the launcher's
                                    // callback.
                                    authLauncher.launch()
                                }
                            },
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = if (isBookmarked) AppTheme.colors.accent else Color.White
                            )
                        ) {
                            // The icon colour comes from the button colours above: accent when
                            // bookmarked, white otherwise.
                            Icon(painter = painterResource(R.drawable.bookmark), contentDescription = "")
                        }
                    } else {
                        // Sized and padded to take up roughly the button's space while the status
                        // is not Updated.
                        SimpleLoader(
                            modifier = Modifier
                                .padding(horizontal = 25.dp)
                                .size(20.dp)
                        )
                    }
                }
            }
        }

        // "оглавление"
        if (showArticles) {

            // Dismissing the sheet resets showArticles, which removes the sheet from composition.
            // Navigation-bar padding keeps its content above the system bar.
            ModalBottomSheet(
                onDismissRequest = { showArticles = false },
                modifier = Modifier.navigationBarsPadding(),
                sheetState = sheetState,
                containerColor = Color.Black.copy(alpha = 0.9f),
                dragHandle = { BottomSheetDefaults.DragHandle(color = Color.White) }
            ) {

                // An issue without articles gets a centred, localized message in a 200dp box
                // instead of a list.
                if (articleList.isEmpty()) {
                    Box(modifier = Modifier
                        .height(200.dp), contentAlignment = Alignment.Center) {
                        Text(
                            text = noArticlesInIssue(Vocabulary.localization),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.White,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h2Bold
                        )
                    }
                } else {
                    // The extra 60dp of bottom padding keeps the last card from ending flush with
                    // the sheet's lower edge.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentPadding = PaddingValues(15.dp, 15.dp, 15.dp, 60.dp)
                    ) {
                        items(articleList.size) {

                            // Each item is converted to a BaseArticle for display and converted
                            // again when clicked, so onArticleClick receives the BaseArticle form
                            // of the same entry.
                            ArticleCoverSmall(article =  articleList[it].convertToBaseArticle(), onArticleClick = {onArticleClick(articleList[it].convertToBaseArticle())})
                        }
                    }
                }
            }
        }
    }
}
