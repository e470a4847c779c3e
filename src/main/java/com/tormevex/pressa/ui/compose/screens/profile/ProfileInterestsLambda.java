/*
 * Bundles two states and a kind code into a no-argument callback that forwards both states to one
 * of three ProfileInterestsKt select-all functions and returns that function's result.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import Y.c0_2;

public final class ProfileInterestsLambda implements v7.a_2 {

    // Selects which ProfileInterestsKt function invoke() forwards to.
    public final int kind;

    public final c0_2 firstState;

    public final c0_2 secondState;

    public ProfileInterestsLambda(c0_2 firstState, c0_2 secondState, int kind) {
        this.kind = kind;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 have their own targets; every other value, including negatives, falls
        // through to onSelectAllFromBar. For example, kind 7 calls it.
        switch (this.kind) {
            case 0:
                return ProfileInterestsKt.updateSelectAllState(this.firstState, this.secondState);
            case 1:
                return ProfileInterestsKt.onSelectAllClicked(this.firstState, this.secondState);
            default:
                return ProfileInterestsKt.onSelectAllFromBar(this.firstState, this.secondState);
        }
    }
}
