/*
 * Turns a one-argument callback carrying a q0.b_2 value into a change of the c0_2 state held at
 * construction. Variants 0 and 1 call the online page viewer, while 2 and any other value call the
 * offline one.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader;

import Y.c0_2;

import v7.c_2;

public final class PageViewerActionThunk implements c_2 {
    public final int variant;
    public final c0_2 mutableState;

    public PageViewerActionThunk(c0_2 mutableState, int variant) {
        this.variant = variant;
        this.mutableState = mutableState;
    }

    @Override // v7.c_2
    public final Object invoke(Object obj) {
        int i = this.variant;
        c0_2 mutableState = this.mutableState;
        // The argument is cast before the dispatch, so a value of another type fails for every
        // variant.
        q0.b_2 tapPosition = (q0.b_2) obj;
        switch (i) {
            case 0:
                return MagazinePageViewerKt.toggleControlsVisible(mutableState, tapPosition);
            case 1:
                return MagazinePageViewerKt.toggleControlsOnTap(mutableState, tapPosition);
            case 2:
                return MagazinePageViewerOfflineKt.toggleControlsOnClick(mutableState, tapPosition);
            default:
                return MagazinePageViewerOfflineKt.toggleControlsOnTap(mutableState, tapPosition);
        }
    }
}
