/*
 * Adapts a two-argument invoke into one of two rendering functions that both take the same pair of
 * captured c0_2 states, with the mode fixed at construction choosing which one runs.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;

public final class AudioPlayerContentLambda implements v7.e_2 {
    public final int mode;
    public final c0_2 firstState;
    public final c0_2 secondState;

    public AudioPlayerContentLambda(c0_2 firstState, c0_2 secondState, int mode) {
        this.mode = mode;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        c0_2 mutableState = this.firstState;
        Y.m_2 composer = (Y.m_2) composerArg;
        // A null second argument fails with a NullPointerException when it is unboxed. A
        // non-Integer one throws ClassCastException before the mode is checked.
        int intValue = ((Integer) changedArg).intValue();
        c0_2 mutableState2 = this.secondState;
        switch (mode) {
            case 0:
                return AudioPlayerKt.PlayerStatusContent(mutableState, mutableState2, composer, intValue);
            // Any mode other than 0, negative values included, reaches MagazinesListScreenKt.
            default:
                return MagazinesListScreenKt.drawCategoryPickerIcon(mutableState, mutableState2, composer, intValue);
        }
    }
}
