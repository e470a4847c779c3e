/*
 * Sealed states for audio playback setup, where only AudioReady holds a Media3 MediaItem.
 */
package com.tormevex.pressa.data.local.states

import androidx.media3.common.MediaItem

sealed class AudioStates {
    data object Initial: AudioStates()

    data object Loading: AudioStates()

    data class AudioReady(val media: MediaItem): AudioStates()
}
