/*
 * Binds a player and a state so that a no-argument invoke steps playback backward for mode 0, or
 * forward for any other mode.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.i0_2;

import n3.w_2;

public final class AudioPlayerLambda implements v7.a_2 {
    public final int mode;
    public final w_2 player;
    public final i0_2 state;

    /**
     * Mode is the last constructor parameter even though it is the first field declared.
     */
    public AudioPlayerLambda(w_2 player, i0_2 state, int mode) {
        this.mode = mode;
        this.player = player;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return AudioPlayerKt.seekBackward(this.player, this.state);
            default:
                return AudioPlayerKt.seekForward(this.player, this.state);
        }
    }
}
