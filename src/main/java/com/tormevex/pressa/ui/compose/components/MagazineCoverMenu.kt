/*
 * Draws a white card menu for one magazine with a favourite row on top and a download row below.
 * The favourite row can be clicked only when the favourite state is Updated. Otherwise it shows a
 * loader with "updating" text instead. The download row takes its look and clickability from
 * DownloadStatus. Clicks change nothing here: private helpers pass them to the caller's callbacks,
 * so the caller must supply a new magFavSate, magazine or downloadStatus before the card redraws.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import com.tormevex.pressa.common.locale.Vocabulary
import com.tormevex.pressa.common.locale.addToFavorites
import com.tormevex.pressa.common.locale.download
import com.tormevex.pressa.common.locale.downloaded
import com.tormevex.pressa.common.locale.downloading
import com.tormevex.pressa.common.locale.inFavorites
import com.tormevex.pressa.common.locale.updating
import com.tormevex.pressa.data.local.states.UpdateFavStates
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.dto.Magazine
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.ui.theme.AppTheme

@Composable
fun MagazineCoverMenu(
    magFavSate: UpdateFavStates,
    magazine: Magazine,
    downloadStatus: DownloadStatus,
    onFavouriteClick: (ToggleActionBody) -> Unit,
    onDownloadClick: (Magazine) -> Unit,
) {
    // One interaction source is remembered across recompositions and shared by both clickable
    // rows. Since both pass a null indication, a press shows no ripple or other visual feedback on
    // either row.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Every state other than Updated takes the else branch, which has no click handler.
            // This keeps the user from sending another favourite toggle until the caller reports
            // Updated again.
            if (magFavSate is UpdateFavStates.Updated) {
                // The toggle body is built from the magazine captured in this composition. A click
                // therefore flips whatever flag was on screen at the time.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(4.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { toggleFavouriteClickHandler(onFavouriteClick, magazine) }
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The icon and the label both read magazine.isInFavorite, so they change
                    // together, and only once the caller passes a magazine with the new flag.
                    Image(
                        painter = painterResource(
                            if (magazine.isInFavorite)
                                R.drawable.ic_in_favor
                            else
                                R.drawable.ic_favorites
                        ),
                        contentDescription = "",
                        modifier = Modifier.size(16.dp),
                    )
                    Text(
                        text = if (magazine.isInFavorite)
                            inFavorites(Vocabulary.localization)
                        else
                            addToFavorites(Vocabulary.localization),
                        style = AppTheme.typography.subHeading2
                    )
                }
            } else {
                // The loader row fills the same slot as the favourite row, so the card keeps its
                // layout while the state is pending.
                Row(
                    modifier = Modifier
                        .padding(4.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    SimpleLoader(Modifier.size(15.dp))
                    Text(
                        text = updating(Vocabulary.localization),
                        style = AppTheme.typography.subHeading2
                    )

                }
            }

            // Neither the DOWNLOADING row nor the DOWNLOADED row is clickable. A download in
            // progress or already finished can't be started again from this menu.
            when (downloadStatus) {
                DownloadStatus.DOWNLOADING -> {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The loader takes the place of the icon, so the label lines up with the
                        // other rows.
                        SimpleLoader(Modifier.size(16.dp))

                        Text(
                            text = downloading(Vocabulary.localization),
                            style = AppTheme.typography.subHeading2
                        )

                    }
                }
                DownloadStatus.DOWNLOADED -> {
                    // This row is purely informational. Any action on a downloaded magazine has to
                    // come from elsewhere.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_downloaded),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            text = downloaded(Vocabulary.localization),
                            style = AppTheme.typography.subHeading2
                        )

                    }
                }
                else -> {
                    // Every DownloadStatus other than DOWNLOADING and DOWNLOADED lands here, and
                    // this is the only clickable download row.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(4.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { downloadClickHandler(onDownloadClick, magazine) }
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_download_grey),
                            contentDescription = "",
                            modifier = Modifier.size(16.dp),
                        )
                        Text(
                            text = download(Vocabulary.localization),
                            style = AppTheme.typography.subHeading2
                        )

                    }
                }
            }
        }
    }
}

/**
 * Passes the magazine on unchanged. Starting the download and moving the status to DOWNLOADING are
 * left to the caller.
 */
private fun downloadClickHandler(
    onDownloadClick: (Magazine) -> Unit,
    magazine: Magazine
) {
    onDownloadClick(magazine)
}

/**
 * Sends the opposite of the current flag. For example, if isInFavorite is true, the body carries
 * the magazine id with false, which asks for removal. If the flag is false, the body carries true,
 * which asks to add the magazine.
 */
private fun toggleFavouriteClickHandler(
    onFavouriteClick: (ToggleActionBody) -> Unit,
    magazine: Magazine
) {
    // The id and the desired state are passed positionally, so the argument order must follow
    // ToggleActionBody's constructor.
    onFavouriteClick(
        ToggleActionBody(
            magazine.id,
            !magazine.isInFavorite
        )
    )
}
