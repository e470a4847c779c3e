/*
 * Draws one home-screen section: a clickable header that opens the category's magazine list, a
 * horizontal row of magazine covers with a scrollbar, then the caller's extra content. The
 * Column's measured height is written into contentHeight, which then sizes the background Card and
 * the optional image, so the background follows the content after each layout pass. Each cover
 * gets its download status from offlineMags, matched on the magazine's last issue id, and its
 * favourite state from magFavState. Tapping a cover opens either the reader or the details screen.
 * showMenu is shared by every cover and is reset to -1 when a cover is reported not visible.
 */
package com.tormevex.pressa.ui.compose.screens.home

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.MagazineCover
import com.tormevex.pressa.ui.compose.components.simpleHorizontalScrollbar
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun HomeMagazineContent(
    magazines: List<Magazine>,
    offlineMags: List<OfflineMagEntity>,
    magFavState: UpdateFavStates,
    categoryId: Int,
    color: Color = Color.White,
    colors: Pair<Color, Color> = Pair(Color.Gray, Color.Red),
    freeLabel: String = "",
    textColor: Color = Color.Black,
    showMenu: MutableState<Int>,
    onToggle: (ToggleActionBody) -> Unit = {},
    content: @Composable ColumnScope.() -> Unit = {},
) {
    val navController = AppTheme.navController
    val appScrollState = rememberLazyListState()
    val density = LocalDensity.current
    val activity = LocalActivity.current
    // Starts at 0.dp, so on the first frame the card has no height and the image is only 50.dp
    // tall. Once the Column is positioned, this state changes and the background recomposes to the
    // measured size.
    var contentHeight by remember { mutableStateOf(0.dp) }
    // Keyed on freeLabel, so the derived state is rebuilt whenever the label changes. It is true
    // only on an exact, case-sensitive match with the fixed string.
    val isFreeLabel by remember(freeLabel) {
        derivedStateOf { freeLabel == "Бесплатно" }
    }


    Box {

        // Drawn first inside the Box, so it sits behind the card and the column. It is 50.dp
        // taller than the content: a 300.dp column gives a 350.dp image.
        if (isFreeLabel) {
            Image(
                painterResource(R.drawable.ic_rectangle_mts_background),
                "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(contentHeight + 50.dp),
                contentScale = ContentScale.Fit
            )
        }

        // The 15.dp top offset applies to the card and the column together. With the image 50.dp
        // taller than the content, it shows 15.dp above the card and 35.dp below it.
        Box(Modifier.padding(top = 15.dp)) {
            // Фон секции по высоте колонки с контентом
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .height(contentHeight),
                colors = CardDefaults.cardColors(containerColor = color),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {}

            // Converts the pixel height to dp through the current density. Writing state from a
            // layout callback triggers another composition, so the background lags the content by
            // one frame.
            Column(
                Modifier
                    .onGloballyPositioned { coordinates ->
                        contentHeight = with(density) { coordinates.size.height.toDp() }
                    }
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 45.dp, top = 25.dp, end = 45.dp)
                        .clickable {
                            // The category is passed as a query argument, for example categoryId 7
                            // gives the Magazines route followed by "?categoryId=7".
                            navController.navigate(
                                NavigationItem.Magazines.route + "?categoryId=" + categoryId
                            ) {
                                // The navigation options are built by Helpers.mainScreenFixNav
                                // with the flags true and false.
                                with(Helpers) { mainScreenFixNav(navController, true, false) }
                            }
                        },
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Заголовок секции
                    Text(
                        text = freeLabel,
                        color = textColor,
                        style = AppTheme.typography.h2Bold.copy(lineHeight = 20.sp)
                    )

                    Icon(
                        painter = painterResource(R.drawable.ic_home_arrow),
                        contentDescription = null,
                        tint = textColor,
                    )
                }

                // The same appScrollState drives both the list and the scrollbar, so the thumb
                // follows the scroll position. colors.first is the track and colors.second is the
                // thumb.
                LazyRow(
                    modifier = Modifier
                        .padding(top = 25.dp, bottom = 30.dp)
                        .simpleHorizontalScrollbar(
                            state = appScrollState,
                            thumbColor = colors.second,
                            trackColor = colors.first,
                        ),
                    state = appScrollState,
                    contentPadding = PaddingValues(horizontal = 30.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp)
                ) {
                    // Items are addressed by index with no keys, so each cover reads
                    // magazines[index] from the list captured at this composition.
                    items(magazines.size) { index ->
                        val coverModifier = with(Helpers) {
                            // Sets the shared showMenu to -1 when this cover is reported not
                            // visible.
                            Modifier.onNotVisible { showMenu.value = -1 }
                        }
                        val magazine = magazines[index]
                        // Matches on the last issue's id rather than the magazine id, so only a
                        // download of the latest issue changes the status. With duplicates, the
                        // first entry wins. With no match, the status is NOT_DOWNLOADED.
                        val downloadingStatus = offlineMags.firstOrNull {
                            it.issueId == magazines[index].lastIssue.id
                        }?.downloadingStatus ?: DownloadStatus.NOT_DOWNLOADED
                        val favState = Helpers.getCurrentFavState(magFavState, magazines[index].id)

                        MagazineCover(
                            coverModifier,
                            showMenu,
                            magazine,
                            downloadStatus = downloadingStatus,
                            magFavSate = favState,
                            onFavouriteClick = { onToggle(it) },
                            onDownloadClick = { audioMagazine ->
                                (activity as MainActivity).downloadMagazine(
                                    OfflineDownloadData(
                                        magazineId = audioMagazine.id,
                                        issueId = audioMagazine.lastIssue.id,
                                        magName = audioMagazine.name,
                                        issueName = audioMagazine.lastIssue.name,
                                        thumbUrl = audioMagazine.lastIssue.thumbMobile,
                                        datePublished = audioMagazine.lastIssue.releasedAt
                                    )
                                )
                            },
                            onMagazineClick = {
                                with(navController) {
                                    // A free latest issue opens the reader directly, using the
                                    // magazine id, the issue id and the fixed segments 0 and
                                    // false. Any other magazine goes to its details screen.
                                    if(magazines[index].lastIssue.isFreeIssue) {
                                        navigate(
                                            NavigationItem.MagazineReader.route
                                                    + "/${magazines[index].id}" + "/${magazines[index].lastIssue.id}"
                                                    + "/0/false"
                                        )
                                    } else {
                                        navigate(NavigationItem.MagazineDetails.route + "/${magazines[index].id}")
                                    }

                                }
                            }
                        )
                    }
                }
                // The caller's content is placed inside the measured Column, so it adds to
                // contentHeight and the background extends under it.
                content()
            }
        }
    }
}
