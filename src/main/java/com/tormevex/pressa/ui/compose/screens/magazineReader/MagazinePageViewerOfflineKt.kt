/*
 * Shows a downloaded magazine issue as a full-screen, swipeable and zoomable page viewer with a
 * blurred backdrop, a top bar, an info overlay and a thumbnail strip. The caller owns the
 * PagerState and the image list. Each pager page and each thumbnail maps to indexes of imageList:
 * one image per page, or, when visible is true, a cover followed by two-image spreads. One shared
 * zoom state decides whether the pager swipes and whether taps toggle the strip. Two effects keep
 * the strip scrolled to the current page and hide the controls after idle time; all other state is
 * remembered locally.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader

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
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.ui.compose.components.AutoResizeText
import com.tormevex.pressa.ui.compose.components.FontSizeRange
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.koin.compose.koinInject

/**
 * Renders the viewer for one issue, and pagerState.pageCount must fit the chosen layout. With
 * visible true, page p > 0 reads imageList[2p-1] and, if present, imageList[2p]. With visible
 * false, page p reads imageList[p]. imageList[0] is read unconditionally for the backdrop, so the
 * list is expected to be non-empty.
 */
@Composable
fun MagazinePageViewerOffline(
    visible: Boolean,
    pagerState: PagerState,
    network: CoilNetwork = koinInject(),
    offlineMagEntity: OfflineMagEntity,
    imageList: List<String>,
    onBackClick: () -> Unit
){
    // Used to size the title so that it leaves room for the two padded icon buttons beside it.
    val screenWidth = AppTheme.screenWidth
    // Scope tied to this composition, needed because PagerState.scrollToPage is a suspend call
    // made from a click handler.
    val scope = rememberCoroutineScope()
    // Blurred first page as the background
    AsyncImage(
        model = network.getUrlBuilderWithBlur(imageList[0], 25f),
        contentDescription = null,
        modifier = Modifier.fillMaxSize()
    )
    // Scroll state of the thumbnail strip, driven by the first LaunchedEffect below.
    val bottomListState = rememberLazyListState()
    // One zoom state shared by every pager page, so the current scale also decides whether the
    // pager swipes and whether taps toggle the strip.
    val zoomState = rememberZoomState()
    // Shows the dark info overlay; the top bar's info button toggles it and a tap on the overlay
    // clears it.
    val showInfo = remember { mutableStateOf(false) }
    // Keyed on zoomState.scale, so any change of zoom creates a fresh false state and closes the
    // thumbnail strip.
    val showPages = remember(zoomState.scale) { mutableStateOf(false) }
    // Top and bottom bars start shown, and single taps on the zoomable page content flip them.
    val isControlVisible = remember { mutableStateOf(true) }

    // Re-runs on every page change and whenever the strip opens or closes, so the strip lines up
    // with the current page as it appears.
    LaunchedEffect(pagerState.currentPage, showPages.value) {
        // Read once when the effect starts, so it reflects whatever items the strip has laid out
        // at that moment.
        val layoutInfo = bottomListState.layoutInfo
        // Centres the current thumbnail, using the third visible item's width as its estimate. For
        // a 120px item in a 1080px viewport, 60 - 540 = -480, so the item starts 480px from the
        // left edge and its centre lands at 540.
        val offset = if (layoutInfo.visibleItemsInfo.size > 2 && pagerState.currentPage > 0) {
            (layoutInfo.visibleItemsInfo[2].size / 2) - (layoutInfo.viewportSize.width / 2)
        } else {
            // With fewer than three items laid out, or on page 0, the item is aligned to the
            // strip's start instead.
            0
        }
        // Thumbnail index equals pager page index, so the current page is passed directly.
        bottomListState.animateScrollToItem(pagerState.currentPage, offset)
    }
    // Auto-hide control panel after 5 seconds
    LaunchedEffect(isControlVisible.value, showPages.value) {
        // Opening the strip restarts this effect with the condition false, which cancels a pending
        // delay, so the bars stay up while thumbnails are shown. Closing the strip starts a fresh
        // 5 s countdown, and any change of either key before it ends also restarts it.
        if (isControlVisible.value && !showPages.value) {
            delay(5000)
            isControlVisible.value = false
        }
    }
    // Children draw in order: pager, info overlay, then the two control bars. The bars therefore
    // stay above the overlay and remain usable while it is shown.
    Box(modifier = Modifier.fillMaxSize()) {
        // Swiping is enabled only at scale 1, so drag gestures on a zoomed page pan the image
        // instead of changing pages.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(Color.Transparent)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // Taps reaching the pager toggle the thumbnail strip only when the page is not
                    // zoomed; indication is null so no ripple covers the page.
                    if (zoomState.scale == 1f) showPages.value = !showPages.value
                }
                .fillMaxSize(),
            userScrollEnabled = zoomState.scale == 1f
        ){ page->
            if (visible) {
                // In spread mode the row is the zoom target, so both halves of a spread scale and
                // pan together.
                Row(
                    modifier = Modifier
                        .zoomable(zoomState, onTap = { isControlVisible.value = !isControlVisible.value })
                        .align(Alignment.Center)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // Page 0 is the cover; every later page shows two images side by side
                    if (page == 0) {
                        Image(
                            painter = rememberAsyncImagePainter(network.getUrlBuilder(imageList[0])),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                    } else {
                        // Offset before this spread's images: page 3 gives first = 4, showing
                        // imageList[5] on the left and imageList[6] on the right.
                        val first = (page - 1) * 2
                        Image(
                            painter = rememberAsyncImagePainter(network.getUrlBuilder(imageList[first + 1])),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                        // The right image is drawn only when imageList holds it.
                        if (first + 2 < imageList.size) {
                            Image(
                                painter = rememberAsyncImagePainter(network.getUrlBuilder(imageList[first + 2])),
                                contentDescription = "",
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            } else {
                // In single-page mode pager page p shows imageList[p], so pageCount is expected
                // not to exceed imageList.size here.
                Image(
                    painter = rememberAsyncImagePainter(network.getUrlBuilder(imageList[page])),
                    contentDescription = "",
                    modifier = Modifier
                        .zoomable(zoomState, onTap = { isControlVisible.value = !isControlVisible.value })
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    contentScale = ContentScale.Fit
                )
            }
        }
        // The overlay covers the pager and takes its taps; a tap anywhere on it closes it.
        if (showInfo.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.8f))
                    .clickable{showInfo.value = false}
            ) {
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = AppTheme.colors.accent,
                            contentColor = Color.White
                        )
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = "",
                            modifier = Modifier.padding(15.dp)
                        )
                    }
                    // Reuses the back-arrow drawable, turned by 90 degrees and tinted white.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_home_arrow),
                        contentDescription = "",
                        modifier = Modifier.rotate(90f),
                        tint = Color.White
                    )
                }
            }
        }
        // The top bar slides in and out vertically with a fade, following isControlVisible.
        AnimatedVisibility(
            visible = isControlVisible.value,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .background(Color.Black.copy(alpha = 0.6f))
                    .padding(top = 5.dp, bottom = 5.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only invokes onBackClick; no local state is reset here.
                IconButton(
                    onClick = {
                        onBackClick.invoke()
                    },
                    modifier = Modifier.padding(5.dp)
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_home_arrow), contentDescription = "")
                }
                // Shows offlineMagEntity.name and issueName as "name #issueName". The text shrinks
                // from 20sp down to 10sp to fit two lines within the width left by the buttons.
                AutoResizeText(
                   text =  "${offlineMagEntity.name} #${offlineMagEntity.issueName}",
                    fontSizeRange = FontSizeRange(min = 10.sp, max = 20.sp),
                    modifier = Modifier
                        .width(screenWidth - 120.dp)
                        .padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    style = AppTheme.typography.h5.copy(color = Color.White)
                )
                // Toggles rather than only opens, so this button also closes the overlay, which it
                // can reach because the bar draws above it.
                IconButton(
                    onClick = { showInfo.value = !showInfo.value },
                    modifier = Modifier.padding(5.dp)
                ) {
                    Icon(imageVector = Icons.Outlined.Info, contentDescription = "", tint = Color.White)
                }
            }
        }
        // The bottom area follows the same isControlVisible flag, expanding and shrinking
        // vertically, and holds both the strip and its toggle row.
        AnimatedVisibility(
            visible = isControlVisible.value,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = expandVertically(),
            exit = shrinkVertically()
        ) {
            Column {
                // The strip is composed only while showPages is true, so bottomListState has no
                // laid-out items while it is hidden.
                AnimatedVisibility(visible = showPages.value) {
                    // Each item is 80dp tall and gets its width from its images. The item whose
                    // index equals pagerState.currentPage gets a 5dp accent border.
                    LazyRow(state = bottomListState) {
                        // There is one thumbnail per pager page, and a tap sends the pager to that
                        // same index.
                        items(pagerState.pageCount) { index ->
                            Box(
                                modifier = Modifier
                                    .height(80.dp)
                                    .clickable {
                                        // scrollToPage jumps without animation, and the resulting
                                        // currentPage change triggers the strip re-centring
                                        // effect.
                                        scope.launch {
                                            pagerState.scrollToPage(index)
                                        }
                                    }
                                    .border(
                                        width = 5.dp,
                                        color = if (pagerState.currentPage == index) AppTheme.colors.accent else Color.Transparent
                                    )
                            ) {
                                if (visible) {
                                    // The cover thumbnail is a single 60dp-wide crop of
                                    // imageList[0], matching pager page 0.
                                    if (index == 0) {
                                        ImageWithPlaceholder(
                                            rememberAsyncImagePainter(network.getUrlBuilder(imageList[0])),
                                            { Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) },
                                            "",
                                            Modifier.fillMaxHeight().width(60.dp),
                                            contentScale = ContentScale.Crop
                                        )
                                    } else {
                                        // Same spread arithmetic as the pager: thumbnail 2 gives
                                        // first = 2, left = 3, right = 4.
                                        val first = (index - 1) * 2
                                        val left = first + 1
                                        val right = first + 2
                                        // A spread whose left index is past the end of imageList
                                        // leaves the bordered box empty.
                                        if (left < imageList.size) {
                                            Row {
                                                ImageWithPlaceholder(
                                                    rememberAsyncImagePainter(network.getUrlBuilder(imageList[left])),
                                                    { Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) },
                                                    "",
                                                    Modifier.fillMaxHeight().width(60.dp),
                                                    contentScale = ContentScale.Crop
                                                )
                                                // A final spread with an odd image out shows only
                                                // its left half.
                                                if (right < imageList.size) {
                                                    ImageWithPlaceholder(
                                                        rememberAsyncImagePainter(network.getUrlBuilder(imageList[right])),
                                                        { Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) },
                                                        "",
                                                        Modifier.fillMaxSize().width(60.dp),
                                                        contentScale = ContentScale.Crop
                                                    )
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Single-page mode uses one crop of imageList[index] that
                                    // fills the thumbnail box.
                                    ImageWithPlaceholder(
                                        rememberAsyncImagePainter(network.getUrlBuilder(imageList[index])),
                                        { Box(modifier = Modifier.fillMaxSize().background(Color.Gray)) },
                                        "",
                                        Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateContentSize()
                        .background(Color.Black.copy(alpha = 0.6f))
                        .padding(top = 5.dp, bottom = 5.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Flips the strip, which changes a key of both effects: the strip re-centres,
                    // and the auto-hide countdown stops or restarts.
                    IconButton(onClick = { showPages.value = !showPages.value }) {
                        if (showPages.value) Icon(
                            painter = painterResource(R.drawable.ic_dropdown),
                            contentDescription = "",
                            tint = Color.White
                        )
                        else Icon(
                            painter = painterResource(R.drawable.ic_dropdown_expanded),
                            contentDescription = "",
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }

}
