/*
 * Renders a compact audiobook player bar: a position slider, the book's cover, a scrolling title,
 * a rewind button and a play/pause button. All of them drive a Media3 Player that the caller
 * passes in. Two remembered states connect the parts. isPlaying is seeded from the player and
 * afterwards written only by togglePlayback. currentPosition is written by a polling loop and by
 * rewindFifteenSeconds, and read by the slider.
 */
package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.tormevex.pressa.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.media3.common.Player
import androidx.navigation.NavController
import coil3.compose.rememberAsyncImagePainter
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.data.remote.dto.ABookDto
import com.tormevex.pressa.ui.theme.AppTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest

@Composable
fun miniRewindBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_rewind_back),
        contentDescription = ""
    )
}

// Composable content that draws nothing.
private val emptyContent = @Composable {}

/**
 * The same 20 dp black spinner as the other cover placeholders.
 */
@Composable
fun miniCoverSpacer() {
    CircularProgressIndicator(modifier = Modifier.size(20.dp), color = Color.Black, strokeWidth = 2.dp)
}

@Composable
fun MiniPlayer(
    player: Player,
    aBookDto: ABookDto,
    coilNetwork: CoilNetwork,
    navController: NavController,
) {
    // The position is in milliseconds. It starts at 0 even if the player is already mid-track,
    // until the first poll or rewind writes it.
    val currentPosition = remember { mutableLongStateOf(0L) }
    // Seeded once from the player; afterwards only togglePlayback writes it.
    val isPlaying = remember { mutableStateOf(player.isPlaying) }

    // collectLatest cancels the running loop whenever isPlaying changes. The captured playing
    // value stays fixed within each loop, and pausing stops the polling at its next delay.
    LaunchedEffect(Unit) {
        // Polls the player position every 500 ms while playback is active
        snapshotFlow { isPlaying.value }.collectLatest { playing ->
            while (playing) {
                delay(500)
                // The first read comes 500 ms after playback starts, so the slider lags the player
                // by up to half a second.
                currentPosition.longValue = player.currentPosition
            }
        }
    }

    Column {
        // The slider gets the position as a Float in milliseconds, with a transparent thumb color.
        TrackSlider(
            currentPosition.longValue.toFloat(),
            thumbColor = Color.Transparent
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .padding(6.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ImageWithPlaceholder(
                painter = rememberAsyncImagePainter(coilNetwork.getUrlBuilder(aBookDto.imageUrl)),
                placeholder = {
                    Image(
                        painter = painterResource(com.tormevex.compose.ui.core.R.drawable.spacer),
                        contentDescription = null
                    )
                },
                contentDescription = "",
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
            )
            // As the only weighted child, the title takes the row's leftover width. The marquee
            // scrolls a long title in one line instead of pushing the buttons off the row.
            Text(
                text = aBookDto.bookName,
                modifier = Modifier
                    .basicMarquee()
                    .weight(0.3f),
                maxLines = 1
            )
            IconButton(
                onClick = { rewindFifteenSeconds(player, currentPosition) },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.rewind_back),
                    contentDescription = "",
                    tint = AppTheme.colors.titleTextColor
                )
            }

            IconButton(
                onClick = { togglePlayback(isPlaying, player) },
                modifier = Modifier.size(60.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.play),
                    contentDescription = "",
                    tint = AppTheme.colors.titleTextColor
                )
            }
        }
    }
}

/**
 * Reads player.isPlaying after play() or pause() instead of assuming the state flipped, so the
 * state mirrors what the player reports at that moment.
 */
private fun togglePlayback(
    isPlaying: MutableState<Boolean>,
    player: Player
) {
    if (isPlaying.value) {
        player.pause()
    } else {
        player.play()
    }
    isPlaying.value = player.isPlaying
}

private fun rewindFifteenSeconds(
    player: Player,
    currentPosition: MutableLongState
) {
    // Based on the player's own position, clamped at zero. At 40 000 ms this
    // seeks to 25 000 ms within the same media item.
    val newPosition = (player.currentPosition - 15_000).coerceAtLeast(0L)
    // Writing the state here updates the slider at once. This matters while paused, because no
    // poll is running then.
    currentPosition.longValue = newPosition
    player.seekTo(player.currentMediaItemIndex, newPosition)
}
