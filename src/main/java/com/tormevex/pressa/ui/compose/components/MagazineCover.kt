/*
 * Renders magazine cover cards for several sources: catalog magazines, favorites, history, search
 * results and offline copies. Each is a white Card with 4 dp corners whose column gives roughly
 * 0.8 of its height to a cover image loaded through CoverImage and the injected CoilNetwork. A
 * bottom strip carries the name or the issue number. CoverTitleRow adds a faded trailing icon
 * button over the title, and MagazineOfflineCover builds the same strip inline. Only MagazineCover
 * adapts its size to the window width class and opens a per-cover menu tied to a shared showMenu
 * state.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.window.core.layout.WindowWidthSizeClass
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto
import com.tormevex.pressa.data.remote.dto.MagazineHistoryDto
import com.tormevex.pressa.data.remote.dto.SearchMagazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.theme.AppTheme
import org.koin.compose.koinInject

/**
 * magazineCoverPreview and the magazineCoverSpacer variants below all draw the same 20 dp black
 * spinner with a 2 dp stroke.
 */
@Composable
fun magazineCoverPreview() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun magazineCoverSpacerSeven() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * Tinted black at 20 dp, unlike the Image-based icons in this file, which keep the drawable's own
 * colors.
 */
@Composable
fun moreVertIcon() {
    Icon(
        modifier = Modifier.size(20.dp),
        painter = painterResource(R.drawable.ic_baseline_more_vert),
        contentDescription = "",
        tint = Color.Black
    )
}

@Composable
fun magazineCoverSpacerFour() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * favoriteButtonIcon and favoriteIconButton draw the same 20 dp delete-favorite drawable; only
 * their argument order differs.
 */
@Composable
fun favoriteButtonIcon() {
    Image(
        modifier = Modifier.size(20.dp),
        painter = painterResource(R.drawable.ic_delete_favor_but),
        contentDescription = ""
    )
}

@Composable
fun magazineCoverSpacerFive() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun magazineCoverSpacerThree() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun favoriteIconButton() {
    Image(
        painter = painterResource(R.drawable.ic_delete_favor_but),
        contentDescription = "",
        modifier = Modifier.size(20.dp)
    )
}

@Composable
fun magazineCoverSpacerTwo() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

/**
 * showMenu is shared between covers and holds the lastIssue.id whose menu is open, so at most one
 * menu is visible among covers sharing it. downloadStatus and magFavSate pass through to
 * MagazineCoverMenu, and a null status is treated as NOT_DOWNLOADED.
 */
@Composable
fun MagazineCover(
    modifier: Modifier = Modifier,
    showMenu: MutableState<Int>,
    magazine: Magazine,
    network: CoilNetwork = koinInject(),
    downloadStatus: DownloadStatus? = DownloadStatus.NOT_DOWNLOADED,
    magFavSate: UpdateFavStates,
    onFavouriteClick: (ToggleActionBody) -> Unit = {},
    onDownloadClick: (Magazine) -> Unit = {},
    onMagazineClick: () -> Unit,
) {
    // Cover size depends on the current window width class
    val coverSize = when (currentWindowAdaptiveInfo().windowSizeClass.windowWidthSizeClass) {
        // All three sizes keep the same shape. EXPANDED is 1.4 × the 130 × 210 dp MEDIUM cover
        // (182 × 294), and the compact default is 0.9 × (117 × 189).
        WindowWidthSizeClass.MEDIUM -> DpSize(130.dp, 210.dp)
        WindowWidthSizeClass.EXPANDED -> DpSize(182.dp, 294.dp)
        else -> DpSize(117.dp, 189.dp)
    }

    // Card onClick opens the magazine. A tap on the title row's icon button is consumed by that
    // button and does not open the magazine.
    Card(
        onClick = onMagazineClick,
        modifier = modifier
            .padding(bottom = 20.dp)
            .size(coverSize),
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // This Box takes 0.8 of the 0.95 total weight. On a 210 dp card that is about 177 dp,
        // leaving about 33 dp for the title row.
        Box(modifier = Modifier.fillMaxSize().weight(0.8f)) {
            CoverImage(network, magazine.lastIssue.thumbMobile, Modifier.matchParentSize())
            // The free badge is drawn after the image, so it sits on top at the bottom-start
            // corner.
            if (magazine.lastIssue.isFreeIssue) {
                Image(
                    painter = painterResource(R.drawable.ic_free),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(10.dp),
                )
            }
            // Called by its full name, so the top-level AnimatedVisibility is used rather than the
            // ColumnScope extension the enclosing Card would offer. The menu shows only while
            // showMenu holds this cover's lastIssue.id, fading and expanding in at the bottom of
            // the image.
            androidx.compose.animation.AnimatedVisibility(
                visible = showMenu.value == magazine.lastIssue.id,
                modifier = Modifier.align(Alignment.BottomCenter),
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically(),
            ) {
                // The menu gets the favorite state, the magazine and the resolved status. The
                // favorite and download callbacks forward their ToggleActionBody and Magazine
                // arguments to the caller unchanged.
                MagazineCoverMenu(
                    magFavSate,
                    magazine,
                    downloadStatus ?: DownloadStatus.NOT_DOWNLOADED,
                    { onFavouriteClick(it) },
                    { onDownloadClick(it) },
                )
            }
        }

        CoverTitleRow(magazine.name, Icons.Default.MoreVert) {
            // Toggles this cover's menu. With showMenu at 5, tapping the cover whose id is 7 sets
            // 7, which also closes cover 5's menu; tapping 7 again sets -1.
            showMenu.value = if (showMenu.value != magazine.lastIssue.id) magazine.lastIssue.id else -1
        }
    }
}

/**
 * A fixed 130 × 210 dp card with no menu, badge or outer padding. Clicks come through the
 * clickable modifier rather than Card's onClick.
 */
@Composable
fun MagazineSimpleCover(
    modifier: Modifier = Modifier,
    magazine: Magazine,
    network: CoilNetwork = koinInject(),
    onMagazineClick: () -> Unit,
) {

    Card(
        modifier = modifier
            .size(130.dp, 210.dp)
            .clickable {
                onMagazineClick()
            },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        Box(modifier = Modifier.fillMaxSize().weight(0.8f)) {
            CoverImage(network, magazine.lastIssue.thumbMobile, Modifier.matchParentSize())
        }
        // The title strip is weighted 0.15 against the image's 0.8 and has no trailing button, so
        // the text can use the whole width.
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(0.15f)
                .fillMaxWidth()
        ) {
            Text(
                text = magazine.name,
                modifier = Modifier.align(Alignment.CenterStart),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subHeading2,
            )
        }
    }


}

/**
 * The image and title row are direct Card children here, so the 0.8 and 0.15 weights split the 210
 * dp height into about 177 and 33 dp. The trailing delete icon calls onDeleteClick.
 */
@Composable
fun MagazineFavoriteCover(
    modifier: Modifier,
    magazine: MagazineFavoriteDto,
    network: CoilNetwork = koinInject(),
    onMagazineClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .padding(bottom = 15.dp)
            .size(130.dp, 210.dp)
            .clickable { onMagazineClick() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        CoverImage(network, magazine.lastIssue.thumbMobile, Modifier.fillMaxWidth().weight(0.8f))
        CoverTitleRow(magazine.name, Icons.Default.Delete, onDeleteClick)
    }
}

/**
 * Shows the viewed issue's thumbnail and number, not the magazine's latest issue. Weights 0.8 and
 * 0.2 give 168 and 42 dp.
 */
@Composable
fun MagazineHistoryCover(
    modifier: Modifier = Modifier,
    magazine: MagazineHistoryDto,
    network: CoilNetwork = koinInject(),
    onMagazineClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .padding(bottom = 15.dp)
            .size(130.dp, 210.dp)
            .clickable { onMagazineClick() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        CoverImage(network, magazine.issue.thumbMobile, Modifier.fillMaxWidth().weight(0.8f))
        Row(
            modifier = Modifier.fillMaxWidth().weight(0.2f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = "#${magazine.issue.name}",
                style = AppTheme.typography.subHeading2,
            )
        }
    }
}

/**
 * The caption is the last issue's name as it stands, without the # prefix the history cover adds,
 * and the card has no bottom padding.
 */
@Composable
fun MagazineSearchCover(
    modifier: Modifier = Modifier,
    magazine: SearchMagazine,
    network: CoilNetwork = koinInject(),
    onMagazineClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .size(130.dp, 210.dp)
            .clickable { onMagazineClick() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        CoverImage(network, magazine.lastIssue.thumbMobile, Modifier.fillMaxWidth().weight(0.8f))
        Row(
            modifier = Modifier.fillMaxWidth().weight(0.2f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Text(
                text = magazine.lastIssue.name,
                style = AppTheme.typography.subHeading2,
            )
        }
    }
}

/**
 * Builds its title strip inline instead of using CoverTitleRow. The image URL comes from the
 * stored thumbUrl. The gradient behind the delete button starts at 0.4 alpha and is fully white
 * from a quarter of its width onward.
 */
@Composable
fun MagazineOfflineCover(
    modifier: Modifier,
    magazine: OfflineMagEntity,
    network: CoilNetwork = koinInject(),
    onMagazineClick: () -> Unit,
    onDeleteClick: () -> Unit,
) {
    Card(
        modifier = modifier
            .padding(bottom = 15.dp)
            .size(130.dp, 210.dp)
            .clickable { onMagazineClick() },
        shape = RoundedCornerShape(4.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        CoverImage(network, magazine.thumbUrl, Modifier.fillMaxWidth().weight(0.8f))
        Box(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(0.15f)
                .fillMaxWidth()
        ) {
            Text(
                text = magazine.name,
                modifier = Modifier.align(Alignment.CenterStart),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.subHeading2,
            )
            // Fades the title out behind the delete button
            Box(
                modifier = Modifier
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                Color.White.copy(alpha = 0.4f),
                                Color.White,
                                Color.White,
                                Color.White,
                                Color.White,
                            )
                        )
                    )
                    .align(Alignment.CenterEnd)
            ) {
                // The wrapping Box sizes itself to the button, so the gradient covers exactly the
                // button's area.
                IconButton(
                    onClick = { onDeleteClick() },
                    modifier = Modifier.align(Alignment.CenterEnd),
                ) {
                    Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}

/**
 * A cover's title row: it takes the remaining 0.15 weight, with padding only on the start side so
 * the end is free for the button. The title is not width-limited by the button, so it runs
 * underneath it, and the gradient box drawn after it fades the overlap out.
 */
@Composable
private fun ColumnScope.CoverTitleRow(name: String, icon: ImageVector, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .padding(start = 10.dp)
            .weight(0.15f)
            .fillMaxWidth()
    ) {
        Text(
            text = name,
            modifier = Modifier.align(Alignment.CenterStart),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.subHeading2,
        )
        // With four evenly spread stops, the overlay runs from 0.2 alpha at its left edge to 0.9 a
        // third of the way across, and is fully white from two thirds on.
        Box(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color.White.copy(alpha = 0.2f),
                            Color.White.copy(alpha = 0.9f),
                            Color.White,
                            Color.White,
                        )
                    )
                )
                .align(Alignment.CenterEnd)
        ) {
            // onClick is passed straight to the button. MagazineCover uses it to toggle the menu
            // and MagazineFavoriteCover uses it to delete.
            IconButton(onClick = onClick, modifier = Modifier.align(Alignment.CenterEnd)) {
                Icon(imageVector = icon, contentDescription = null)
            }
        }
    }
}

/**
 * A cover's image from [url], cropped to [modifier]'s bounds, over a light grey box until it
 * has loaded.
 */
@Composable
private fun CoverImage(network: CoilNetwork, url: Any, modifier: Modifier) {
    // url is typed Any and handed as it is to getUrlBuilder; CoverImage does no conversion or null
    // check of its own.
    ImageWithPlaceholder(
        rememberAsyncImagePainter(network.getUrlBuilder(url)),
        { Box(modifier = Modifier.fillMaxSize().background(Color.LightGray)) },
        null,
        modifier,
        contentScale = ContentScale.Crop,
    )
}
