/*
 * Routes a one-argument invoke either to an origin-placement helper or to a navigation-options
 * helper. The stored target and the argument are cast to the types that the chosen helper expects.
 */
package com.tormevex.pressa.ui.compose.components;

import H0.Y_2;

public final class AudioPlayerEventLambda implements v7.c_2 {
    public final int mode;
    public final Object target;

    public AudioPlayerEventLambda(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                return AudioPlayerKt.placeAtOrigin((H0.Z_2) target, (Y_2) arg);
            // Only mode 0 selects placement. Every other mode casts target to p3.o_2, so a
            // mismatched target throws ClassCastException.
            default:
                return BottomNavGraphKt.applyMainScreenNavOptions((p3.o_2) target, (p3.G_2) arg);
        }
    }
}
