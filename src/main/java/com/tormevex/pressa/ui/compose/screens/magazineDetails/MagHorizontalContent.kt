/*
 * Shows a magazine's details in two equal-width columns. The left column holds the latest issue's
 * label and cover. The right column holds the name, an optional description and a row of actions.
 * The cover reports its measured width into remembered state, and that state sets the start
 * padding of the label above it, so the label moves into place after the first layout pass. The
 * actions open the reader route for the latest issue, pass a download request to the hosting
 * MainActivity, open a system share chooser, or send a favourite toggle up to the caller. The
 * small helpers at the top each draw one icon, spinner or label with fixed styling.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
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
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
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
 * Draws the share drawable with an empty content description, so accessibility services have
 * nothing to announce for it.
 */
@Composable
internal fun shareIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = "",
    )
}

/**
 * Same pattern as the share icon, using the download drawable.
 */
@Composable
internal fun downloadIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_download_mag),
        contentDescription = "",
    )
}

/**
 * Fixed-size spinner: 20 dp, black, with a 2 dp stroke.
 */
@Composable
internal fun loadingIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        color = Color.Black,
        strokeWidth = 2.dp,
    )
}

/**
 * Declared on RowScope, so it can only be called inside a Row; it draws the read label in the h3
 * style with 24 dp horizontal and 12 dp vertical padding.
 */
@Composable
internal fun RowScope.readButton() {
    Text(
        text = "Читать",
        modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp),
        style = AppTheme.typography.h3,
    )
}

/**
 * magFavState decides whether the favourite slot shows a button or a loader, and urlBuilder comes
 * from Koin unless one is passed in. onToggleFavorite receives the body with the flag already
 * flipped; its default does nothing, so favourite taps have no effect unless the caller supplies a
 * handler.
 */
@Composable
internal fun MagHorizontalContent(
    magDetails: MagazineDetailsDto,
    magFavState: UpdateFavStates,
    urlBuilder: CoilNetwork = koinInject(),
    onToggleFavorite: (ToggleActionBody) -> Unit = {}
) {
    val context = LocalContext.current
    // The download click casts this to MainActivity, so this layout must be hosted by that
    // activity.
    val activity = LocalActivity.current
    val theme = AppTheme
    val router = theme.navController
    // Start indent of the issue title: a third of the cover width
    val titleWidth = remember { mutableStateOf(0.dp) }

    // Used only inside the positioning callback, to turn the cover's pixel width into dp.
    val density = LocalDensity.current
    // No start padding is set on the row, only 48 dp at the end and bottom and 16 dp at the top.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp, end = 48.dp, bottom = 48.dp)
    ) {
        // Both columns use weight 1F, so each gets half of the row width left after padding.
        Column(modifier = Modifier.weight(1F), horizontalAlignment = Alignment.Start) {
            // The start padding is 0 dp on the first composition and becomes a third of the cover
            // width once the cover is laid out; for example, a 300 px cover at density 2 gives 100
            // px, which is 50 dp.
            Text(
                text = "#" + magDetails.lastIssue.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = titleWidth.value, bottom = 12.dp)
            )
            // The cover URL is built by urlBuilder from thumbMobile, and the placeholder lambda is
            // empty, so nothing is drawn while the image loads.
            ImageWithPlaceholder(
                rememberAsyncImagePainter(urlBuilder.getUrlBuilder(magDetails.lastIssue.thumbMobile)),
                {},
                "",
                Modifier
                    .padding(2.dp)
                    .onGloballyPositioned {
                        // Pixels are divided by 3 with integer division before converting to dp;
                        // writing this state recomposes the label, and writing an equal value
                        // again does not.
                        titleWidth.value = with(density) { (it.size.width / 3).toDp() }
                    }
            )
        }

        Column(modifier = Modifier.weight(1F), horizontalAlignment = Alignment.Start) {
            Text(text = magDetails.name, style = theme.typography.h3)

            // The comparison with true makes a null description count as absent, the same as an
            // empty one.
            if (magDetails.description?.isNotEmpty() == true)
                Text(
                    text = magDetails.description,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                )

            Row(
                modifier = Modifier.padding(vertical = 30.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The route carries the magazine id and the latest issue id, followed by fixed 0
                // and false segments; the same route shape is built in the other layout and in the
                // issue grid.
                Button(
                    onClick = {
                        router.navigate(NavigationItem.MagazineReader.route + "/${magDetails.id}/${magDetails.lastIssue.id}/0/false")
                    },
                    shape = theme.buttonShape,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = theme.colors.accent,
                        contentColor = Color.White
                    )
                ) {
                    Text("Читать")
                }

                Spacer(modifier = Modifier.width(24.dp))

                // The favourite button appears only in the Updated state; any other state puts a
                // 20 dp loader in the same slot, so no toggle can be sent until the state returns
                // to Updated.
                if (magFavState is UpdateFavStates.Updated)
                    IconButton(
                        onClick = {
                            onToggleFavorite(ToggleActionBody(magDetails.id, !magDetails.inFavorite))
                        }
                    ) {
                        Image(
                            painterResource(if (magDetails.inFavorite) R.drawable.ic_in_favor else R.drawable.ic_favorites),
                            "",
                            Modifier.size(20.dp)
                        )
                    }
                else
                    SimpleLoader(
                        Modifier
                            .padding(horizontal = 20.dp)
                            .size(20.dp)
                    )

                // Builds the download request from the latest issue's ids, names, thumbnail URL
                // and release date, and hands it to the hosting MainActivity.
                IconButton(
                    onClick = {
                        (activity as MainActivity).downloadMagazine(
                            OfflineDownloadData(
                                magazineId = magDetails.id,
                                issueId = magDetails.lastIssue.id,
                                magName = magDetails.name,
                                issueName = magDetails.lastIssue.name,
                                thumbUrl = magDetails.lastIssue.thumbMobile,
                                datePublished = magDetails.lastIssue.releaseDate
                            )
                        )
                    }
                ) {
                    // This action shows a text label rather than an icon.
                    Text("Скачать")
                }

                // The shared message is the magazine and issue names, a fixed line of text and a
                // link that ends with the magazine id.
                IconButton(
                    onClick = {
                        val text = "${magDetails.name} ${magDetails.lastIssue.name}\nчитайте в сервисе Киоск.\n" +
                                "https://kiosk.example/journals/categories/0/detail/${magDetails.id}"

                        val sendIntent = Intent().apply {
                            // ACTION_SEND with the text/plain type lets any app that accepts plain
                            // text appear in the chooser built from this intent.
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, text)
                            type = "text/plain"
                        }

                        val shareIntent = Intent.createChooser(sendIntent, "Поделиться")
                        context.startActivity(shareIntent)
                    }
                ) {
                    // Text label for the share action.
                    Text("Поделиться")
                }
            }
        }
    }
}
