/*
 * Shows a magazine's details in one centred column for compact windows: name, issue label, the
 * cover with a download and share column at its right, the read button with the favourite control
 * beside it, and an optional description. The name, issue label, cover and read button all share
 * one width, computed from the theme's screen width and the window width class, so they line up as
 * a block. The actions behave as in the two-column layout: the read button opens the reader route,
 * download goes through MainActivity, share opens a chooser, and favourite toggles go up through
 * onToggle with the flag flipped.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.ui.theme.AppTheme
import androidx.compose.ui.res.painterResource
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.window.core.layout.WindowWidthSizeClass
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.local.database.OfflineDownloadData
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.dto.MagazineDetailsDto
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.compose.components.ImageWithPlaceholder
import com.tormevex.pressa.ui.compose.components.SimpleLoader
import com.tormevex.pressa.ui.navigation.NavigationItem
import com.tormevex.pressa.ui.theme.buttonShape
import org.koin.compose.koinInject

/**
 * network comes from Koin unless one is passed in. onToggle defaults to a no-op, so favourite taps
 * do nothing unless the caller supplies a handler.
 */
@Composable
fun MagVerticalContent(
    magDetails: MagazineDetailsDto,
    magFavState: UpdateFavStates,
    network: CoilNetwork = koinInject(),
    onToggle: (ToggleActionBody) -> Unit = {}
) {
    // Screen width from the theme, in dp; only its numeric value is used below.
    val screenWidth = AppTheme.screenWidth
    val context = LocalContext.current
    // The download click casts this to MainActivity, so the layout must be hosted by that
    // activity.
    val activity = LocalActivity.current
    // Read on each composition, so the computed widths follow window resizes.
    val windowClass = currentWindowAdaptiveInfo().windowSizeClass
    val navController = AppTheme.navController

    // The divisor grows only for MEDIUM widths. A 360 dp COMPACT screen gives 360 / 2.25 = 160 dp.
    // A 700 dp MEDIUM screen gives 700 / (1.75 × 2.25) = 700 / 3.9375 ≈ 177.8 dp. Any other class
    // uses a coefficient of 1.
    val coeffLP = if (windowClass.windowWidthSizeClass == WindowWidthSizeClass.MEDIUM)
        1.75f
    else
        1f

    // Shared width of the title, the cover and the read button
    val contentWidth = (screenWidth.value / (coeffLP * 2.25f)).dp

    // Children are centred horizontally. Because most of them have the fixed content width, they
    // line up under one another.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Magazine name in h3 at the shared width.
        Text(
            text = magDetails.name,
            modifier = Modifier.width(contentWidth),
            style = AppTheme.typography.h3
        )
        // Issue label at the same width, 12 dp below the name.
        Text(
            text = "#${magDetails.lastIssue.name}",
            modifier = Modifier
                .width(contentWidth)
                .padding(top = 12.dp)
        )
        // The box spans the full width with 36 dp of side padding. The cover sits at the top
        // centre and the action icons sit at the end, so they can overlap the cover on narrow
        // screens.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 36.dp)) {
            // A 20 dp loader shows while the image loads. An aspect ratio of 0.7 makes the height
            // width / 0.7; for example, a 160 dp wide cover is about 228.6 dp tall.
            ImageWithPlaceholder(
                rememberAsyncImagePainter(
                    network.getUrlBuilder(magDetails.lastIssue.thumbMobile)
                ),
                { SimpleLoader(Modifier.size(20.dp)) },
                "",
                Modifier
                    .width(contentWidth)
                    .aspectRatio(0.7f)
                    .align(Alignment.TopCenter)
            )

            // The icons are stacked 20 dp apart and vertically centred against the box, whose
            // height is set by the cover.
            Column(
                modifier = Modifier.align(Alignment.CenterEnd),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Builds the same download request from the latest issue as the two-column layout,
                // and hands it to MainActivity.
                IconButton(onClick = {
                    (activity as MainActivity).downloadMagazine(
                        OfflineDownloadData(
                            magazineId = magDetails.id,
                            magName = magDetails.name,
                            issueId = magDetails.lastIssue.id,
                            issueName = magDetails.lastIssue.name,
                            thumbUrl = magDetails.lastIssue.thumbMobile,
                            datePublished = magDetails.lastIssue.releaseDate
                        )
                    )
                }) {
                    Image(
                        painter = painterResource(R.drawable.ic_download),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
                // Opens a chooser for plain-text sharing of the magazine and issue names, a fixed
                // line and a link ending in the magazine id.
                IconButton(onClick = {
                    context.startActivity(
                        Intent.createChooser(
                            Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(
                                    Intent.EXTRA_TEXT,
                                    "${magDetails.name} ${magDetails.lastIssue.name}" +
                                            "\nчитайте в сервисе Лира.\nhttps://magazines.example/journals/categories/0/detail/${magDetails.id}"
                                )
                                type = "text/plain"
                            },
                            "Поделиться"
                        )
                    )
                }) {
                    Image(
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }

        // Second box: the read button is centred at the top and the favourite control is pinned to
        // the end, inside 36 dp side and 30 dp vertical padding.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 36.dp, vertical = 30.dp)
        ) {
            // The button height follows from its width: width / 3.3, so 160 dp wide gives about
            // 48.5 dp tall.
            Button(
                onClick = {
                    navController.navigate(
                        "${NavigationItem.MagazineReader.route}/${magDetails.id}/${magDetails.lastIssue.id}/0/false"
                    )
                },
                modifier = Modifier
                    .width(contentWidth)
                    .aspectRatio(3.3f)
                    .align(Alignment.TopCenter),
                shape = AppTheme.buttonShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppTheme.colors.accent,
                    contentColor = Color.White
                )
            ) {
                Text(text = "Читать")
            }

            // The toggle is offered only in the Updated state; in any other state a loader fills
            // the same end slot.
            if (magFavState is UpdateFavStates.Updated) {
                IconButton(
                    onClick = {
                        onToggle(
                            ToggleActionBody(magDetails.id, !magDetails.inFavorite)
                        )
                    },
                    modifier = Modifier.align(Alignment.CenterEnd)
                ) {
                    // The drawable is chosen from inFavorite: the filled variant when the magazine
                    // is already a favourite.
                    Image(
                        painter = painterResource(
                            if (magDetails.inFavorite)
                                R.drawable.ic_in_favor
                            else
                                R.drawable.ic_favorites
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
            else {
                // The loader keeps 20 dp horizontal padding so that it sits about where the icon
                // button would.
                SimpleLoader(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 20.dp)
                        .size(20.dp)
                )
            }
        }

        // A null or empty description is skipped; otherwise it spans the width with 15 dp sides
        // and 30 dp of bottom padding.
        if (!magDetails.description.isNullOrEmpty())
            Text(
                text = magDetails.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 30.dp)
            )

    }
}
