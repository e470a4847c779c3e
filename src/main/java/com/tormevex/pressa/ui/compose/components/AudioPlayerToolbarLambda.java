/*
 * Wraps one captured c0_2 state for a two-argument invoke. Mode 0 draws the speed icon, and any
 * other mode draws the back icon from TextToolbarKt.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class AudioPlayerToolbarLambda implements v7.e_2 {
    public final int mode;
    public final c0_2 mutableState;

    public AudioPlayerToolbarLambda(c0_2 mutableState, int mode) {
        this.mode = mode;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        // The changed value must be a non-null Integer. It is passed unchanged as the last
        // argument of either target.
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        c0_2 mutableState = this.mutableState;
        switch (mode) {
            case 0:
                return AudioPlayerKt.SpeedIcon(mutableState, composer, intValue);
            default:
                return TextToolbarKt.recomposeBackIcon(mutableState, composer, intValue);
        }
    }
}
