/*
 * Shows an audio player for one URL, backed by a Media3 MediaController: it loads the URL as an
 * MP3 item, polls the controller every 200 ms, and draws a seek slider, elapsed and remaining
 * time, 15-second skip buttons, play/pause, download and a speed toggle. Playback position goes
 * from the controller into currentPosition, then into sliderPosition unless a drag is in progress;
 * finishing a drag writes the value back and seeks. An UpdateContent event from the bus runs the
 * item setup again. Downloads go straight to MainActivity on API 29 and above, and below that only
 * after the storage permission is granted.
 */
package com.tormevex.pressa.ui.compose.components

import android.Manifest
import android.app.Activity
import android.net.Uri
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaController
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.DateUtils
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.events.Event
import com.tormevex.pressa.core.base.events.collectWithLifecycle
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.ui.theme.AppTheme
import kotlinx.coroutines.delay
import org.koin.compose.koinInject
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image

@Composable
fun AudioPlayer(
    url: String,
    fileName: String,
    isAutoPlay: Boolean,
    mediaController: MediaController?,
    speedMode: MutableState<Boolean>,
    bus: EventsBus = koinInject()
) {
    // This returns before any remember call, so no state or effects exist while the controller is
    // null; once a controller arrives, every value below starts fresh.
    if (mediaController == null) return

    val activity = LocalActivity.current
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        onDownloadResult(activity, url, fileName, granted)
    }
    // Keyed on the controller's playing flag read during composition, so a recomposition that sees
    // a changed flag creates a new state seeded with it; the second polling loop also overwrites
    // it every 200 ms.
    val isPlaying = remember(mediaController.isPlaying) { mutableStateOf(mediaController.isPlaying) }
    var isLoading by remember { mutableStateOf(false) }
    var changingSlider by remember { mutableStateOf(false) }
    val currentPosition = remember { mutableLongStateOf(mediaController.currentPosition) }
    // Kept apart from currentPosition so a drag can move the thumb without the polling loop
    // overwriting it.
    val sliderPosition = remember { mutableLongStateOf(0L) }
    // Media3 reports a negative duration while it is unknown, so anything not positive is clamped
    // to 0 here and in the polling loop.
    val totalDuration = remember {
        mutableLongStateOf(if (mediaController.duration > 0L) mediaController.duration else 0L)
    }
    val flowEvent = bus.flowEvent

    // Runs each time a new position is polled and copies it into the slider, except while the user
    // is dragging, so the thumb does not jump away from the finger.
    LaunchedEffect(currentPosition.longValue) {
        if (!changingSlider) {
            sliderPosition.longValue = currentPosition.longValue
        }
    }

    val setUpPlayer: (Boolean) -> Unit = { autoPlay ->
        setUpMediaItem(url, mediaController, autoPlay)
    }

    // Keyed on Unit, so the item is set up once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        setUpPlayer(isAutoPlay)
    }

    // On UpdateContent the same URL is set up again; because setUpMediaItem keeps an equal item,
    // this at most resumes a paused player when auto-play is on.
    flowEvent.collectWithLifecycle { event ->
        when (event) {
            is Event.UpdateContent -> {
                setUpPlayer(isAutoPlay)
            }
            else -> Unit
        }
    }

    // Position is read only while playing, so after a pause the shown time stays at the last
    // polled value; duration is refreshed every tick because it often becomes known only after the
    // item is prepared.
    LaunchedEffect(Unit) {
        while (true) {
            if (isPlaying.value) {
                currentPosition.longValue = mediaController.currentPosition
            }
            totalDuration.longValue = if (mediaController.duration > 0L) mediaController.duration else 0L
            delay(200)
        }
    }

    // The delay comes first, so for the first 200 ms the loader stays off and isPlaying keeps its
    // remembered value.
    LaunchedEffect(Unit) {
        while (true) {
            delay(200)
            // Poll the controller's loading and playing state
            isLoading = mediaController.isLoading
            isPlaying.value = mediaController.isPlaying
        }
    }


    Column(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Positional arguments are value, change callback, finish callback and the maximum,
            // all in milliseconds as floats; changingSlider is true from the first move until
            // release.
            TrackSlider(
                value = sliderPosition.longValue.toFloat(),
                onValueChange = {
                    changingSlider = true
                    sliderPosition.longValue = it.toLong()
                },
                onValueChangeFinished = {
                    changingSlider = false
                    currentPosition.longValue = sliderPosition.longValue
                    mediaController.seekTo(sliderPosition.longValue)
                },
                totalDuration.longValue.toFloat()
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = DateUtils.convertToText(currentPosition.longValue),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp),
                    color = Color.Black,
                    style = TextStyle(fontWeight = FontWeight.Medium)
                )
                // While the duration is still 0, e.g. position 5000 gives -5000, the
                // remaining-time text is left empty rather than showing a negative time.
                val remainingTime = totalDuration.longValue - currentPosition.longValue
                Text(
                    text = if (remainingTime >= 0L) DateUtils.convertToText(remainingTime) else "",
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = Color.Black,
                    style = TextStyle(fontWeight = FontWeight.Medium)
                )
            }
        }

        // The row is measured with a maximum width 24dp larger than the parent offers and placed
        // at its own origin; the following fillMaxWidth then fills that enlarged width.
        Row(
            modifier = Modifier
                .layout { measurable, constraints ->
                    // Let the row extend 24dp beyond the width offered by the parent
                    val placeable = measurable.measure(
                        constraints.copy(maxWidth = constraints.maxWidth + 24.dp.roundToPx())
                    )
                    layout(placeable.width, placeable.height) {
                        placeable.place(0, 0)
                    }
                }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = { downloadWithPermission(activity, url, fileName, permissionLauncher) }) {
                Icon(painterResource(R.drawable.ic_download), contentDescription = null)
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Skips are computed from the last polled position, not a fresh read of the
                // controller, so they can be off by up to one 200 ms tick.
                IconButton(onClick = { mediaController.seekTo(currentPosition.longValue - 15000L) }) {
                    Icon(painterResource(R.drawable.ic_rewind_back), contentDescription = null)
                }
                // The toggle decides from the UI's isPlaying state, which can lag the controller
                // by up to one polling tick.
                IconButton(
                    onClick = { togglePlayPause(isPlaying, mediaController) },
                    modifier = with(Helpers) {
                        Modifier
                            .size(60.dp)
                            .shadow(
                                if (isLoading) Color.Transparent else AppTheme.colors.contentSecondary,
                                20.dp,
                                25.dp,
                                18.dp,
                                0.dp,
                                (-7).dp
                            )
                    }
                ) {
                    // While the controller reports loading, the loader replaces both icons, so the
                    // play/pause fade animations do not run.
                    if (isLoading) {
                        Box(modifier = Modifier.size(30.dp)) {
                            SimpleLoader()
                        }
                    } else {
                        // Both icons share the button and fade in and out against each other, so
                        // during a change both are briefly drawn on top of one another.
                        AnimatedVisibility(visible = !isPlaying.value, enter = fadeIn(), exit = fadeOut()) {
                            Icon(painter = painterResource(id = R.drawable.ic_play), contentDescription = null)
                        }
                        AnimatedVisibility(visible = isPlaying.value, enter = fadeIn(), exit = fadeOut()) {
                            Icon(painter = painterResource(id = R.drawable.ic_pause), contentDescription = null)
                        }
                    }
                }
                IconButton(onClick = { mediaController.seekTo(currentPosition.longValue + 15000L) }) {
                    Icon(painterResource(R.drawable.ic_rewind_forward), contentDescription = null)
                }
            }

            // Only flips the caller-owned flag; any change of playback speed has to come from
            // whoever observes speedMode.
            IconButton(onClick = { speedMode.value = !speedMode.value }) {
                SpeedIcon(speedMode)
            }
        }
    }
}

/**
 * The MIME type is always audio/mpeg whatever the URL, and reuse depends on MediaItem equality
 * between this freshly built item and the controller's current one.
 */
private fun setUpMediaItem(url: String, mediaController: MediaController, isAutoPlay: Boolean,) {
    val mediaItem = MediaItem.Builder()
        .setUri(Uri.parse(url))
        .setMimeType("audio/mpeg")
        .build()
    // An equal item is already loaded, so playback is not reset: it only resumes when auto-play is
    // asked for and the controller is paused. Any other item replaces the whole queue and plays
    // only when isAutoPlay is set.
    if (mediaController.currentMediaItem == mediaItem) {
        if (!mediaController.isPlaying && isAutoPlay) {
            mediaController.play()
        }
    } else {
        mediaController.clearMediaItems()
        mediaController.addMediaItem(mediaItem)
        // prepare must come before playback can start; with playWhenReady set, playback begins
        // once enough is buffered.
        mediaController.prepare()
        mediaController.playWhenReady = isAutoPlay
    }
}

private fun togglePlayPause(
    isPlaying: MutableState<Boolean>,
    mediaController: MediaController
) {
    // Uses the remembered UI state rather than asking the controller, so a stale true sends pause
    // even if playback has already stopped.
    if (isPlaying.value) mediaController.pause()
    else mediaController.play()
}

@Composable
private fun SpeedIcon(speedMode: MutableState<Boolean>) {
    Icon(
        painter = painterResource(id = R.drawable.ic_speed),
        contentDescription = "",
        tint = if (speedMode.value) Color(0xFFEE255C) else Color.Black
    )
}

/**
 *  Below Android 10 the storage write permission is requested first and
 *  the download starts once it is granted.
 * */
private fun downloadWithPermission(
    activity: Activity?,
    pdfUrl: String,
    fileName: String,
    permissionLauncher: ManagedActivityResultLauncher<String, Boolean>
) {
    // Requires the host activity to be MainActivity, because the cast is unchecked and the
    // activity may be null.
    if (Build.VERSION.SDK_INT >= 29) {
        (activity as MainActivity).downloadContent(pdfUrl, fileName)
    } else {
        // The result arrives in the launcher's callback, onDownloadResult, not here.
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

private fun onDownloadResult(activity: Activity?, pdfUrl: String, fileName: String, granted: Boolean) {
    // When permission is denied nothing happens and the user is given no feedback.
    if (granted) (activity as MainActivity).downloadContent(pdfUrl, fileName)
}

/**
 * Draws the play drawable as an untinted Image; the AnimatedVisibilityScope receiver only
 * restricts where it can be called.
 */
@Composable
fun AnimatedVisibilityScope.playIconVisibility() {
    Image(
        painter = painterResource(R.drawable.ic_play),
        contentDescription = ""
    )
}

/**
 * Pause counterpart of playIconVisibility, with the same untinted Image and the same receiver
 * restriction.
 */
@Composable
fun AnimatedVisibilityScope.pauseIconVisibility() {
    Image(
        painter = painterResource(R.drawable.ic_pause),
        contentDescription = ""
    )
}

/**
 * Draws the back-skip drawable as an Icon with the default tint, unlike the Image-based play and
 * pause helpers.
 */
@Composable
fun rewindBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_rewind_back),
        contentDescription = "",
    )
}

@Composable
fun rewindForwardIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_rewind_forward),
        contentDescription = "",
    )
}

/**
 * Same pattern as the skip icons, drawing the ic_load_book drawable with the default tint.
 */
@Composable
fun loadBookIcon() {
    Icon(
        painterResource(id = R.drawable.ic_load_book),
        contentDescription = "",
    )
}
