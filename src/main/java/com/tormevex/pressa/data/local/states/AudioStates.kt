package com.tormevex.pressa.data.local.states

import h2.D_2

sealed class AudioStates {
    data object Initial: AudioStates()

    data object Loading: AudioStates()

    /**
     * Only this state carries a media value; the others hold no data.
     */
    data class AudioReady(val media: D_2): AudioStates()
}
