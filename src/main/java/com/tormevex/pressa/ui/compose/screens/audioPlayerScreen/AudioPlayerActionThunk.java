/*
 * Defers a wheel-scroll launch. The scope, state and index captured at construction wait until
 * invoke() runs. The variant fixed at that point picks which of two AudioPlayerScreenKt launch
 * functions receives them.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import H7.y_2;

import Z6.l_2;

import v7.a_2;

public final class AudioPlayerActionThunk implements a_2 {
    public final int variant;
    public final y_2 scope;
    public final l_2 state;
    public final int index;

    public AudioPlayerActionThunk(y_2 scope, l_2 state, int index, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Variant 0 picks the first launcher, and any other value, such as 1 or 7, falls to the
        // second.
        switch (this.variant) {
            case 0:
                return AudioPlayerScreenKt.launchWheelScroll(this.scope, this.state, this.index);
            default:
                return AudioPlayerScreenKt.launchWheelScrollSecond(this.scope, this.state, this.index);
        }
    }
}
