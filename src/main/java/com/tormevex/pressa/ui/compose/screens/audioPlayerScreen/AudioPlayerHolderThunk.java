/*
 * Defers a no-argument call on one stored target, routed by variant. Variants 0 and 1 go to two
 * different execute helpers that take an l_2. Every other value passes the target as a C_2 to
 * handleNavigation.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import Z6.l_2;

import p3.C_2;

import v7.a_2;

public final class AudioPlayerHolderThunk implements a_2 {
    public final int variant;
    public final Object target;

    /**
     * The target's type is checked only by the cast inside invoke, so a mismatch with the variant
     * fails on the first call, not at construction.
     */
    public AudioPlayerHolderThunk(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AudioPlayerScreenKt$AudioPlayerScreen$2$3$1$1.execute((l_2) this.target);
            case 1:
                return AudioPlayerScreenKt$AudioPlayerScreen$2$5$1$1.execute((l_2) this.target);
            default:
                return AudioPlayerScreenKt.handleNavigation((C_2) this.target);
        }
    }
}
