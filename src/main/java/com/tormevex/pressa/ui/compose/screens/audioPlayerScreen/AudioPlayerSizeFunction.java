/*
 * Carries a float and a Z0_2 state into a one-argument callback. The callback hands them, plus an
 * x_2 argument, to one of two applyWheelItemScale functions: the first for variant 0 and the
 * second for any other.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import Y.Z0_2;

import r0.x_2;

import v7.c_2;

public final class AudioPlayerSizeFunction implements c_2 {
    public final int variant;
    public final float value;
    public final Z0_2 state;

    public AudioPlayerSizeFunction(float value, Z0_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to x_2, and any other type throws ClassCastException before either
        // scale function runs.
        switch (this.variant) {
            case 0:
                return AudioPlayerScreenKt.access$applyWheelItemScale(this.value, this.state, (x_2) obj);
            default:
                return AudioPlayerScreenKt.access$applyWheelItemScaleSecond(this.value, this.state, (x_2) obj);
        }
    }
}
