/*
 * Turns a layout callback into a call on one of three onLayoutPositioned functions. It passes the
 * density, size state and c0_2 state captured at construction, then the t_2 that invoke receives.
 * Variant 0 picks the first, 1 the second, and any other value the third.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import H0.t_2;

import Y.a0_2;
import Y.c0_2;

/**
 * Both c_2 types are written with their packages because v7.c_2 and g1.c_2 share the simple name.
 */
public final class AudioPlayerStateFunction implements v7.c_2 {
    public final int variant;
    public final g1.c_2 density;
    public final a0_2 sizeState;
    public final c0_2 state;

    public AudioPlayerStateFunction(g1.c_2 density, a0_2 sizeState, c0_2 state, int variant) {
        this.variant = variant;
        this.density = density;
        this.sizeState = sizeState;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The local copies change nothing, since all three branches pass the same fields
                // in the same order.
                g1.c_2 density = this.density;
                a0_2 sizeState = this.sizeState;
                return AudioPlayerScreenKt.onLayoutPositioned(density, sizeState, this.state, (t_2) obj);
            case 1:
                g1.c_2 density2 = this.density;
                a0_2 sizeState2 = this.sizeState;
                return AudioPlayerScreenKt.onLayoutPositionedSecond(density2, sizeState2, this.state, (t_2) obj);
            default:
                g1.c_2 density3 = this.density;
                a0_2 sizeState3 = this.sizeState;
                return AudioPlayerScreenKt.onLayoutPositionedThird(density3, sizeState3, this.state, (t_2) obj);
        }
    }
}
