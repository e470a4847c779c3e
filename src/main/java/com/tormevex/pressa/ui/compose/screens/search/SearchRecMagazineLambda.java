/*
 * Binds a navigation controller, recommended-magazine states and an item index into a no-argument
 * callback that opens that recommended magazine through one of two functions.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import com.tormevex.pressa.data.local.states.SearchRecMagStates;

import p3.o_2;

public final class SearchRecMagazineLambda implements v7.a_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final o_2 navController;

    public final SearchRecMagStates states;

    /**
     * Passed to the target unchanged with no range check here, so any bounds handling is left to
     * the target.
     */
    public final int index;

    public SearchRecMagazineLambda(o_2 navController, SearchRecMagStates states, int index, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.states = states;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls openRecommendedMagazine, and any other value calls
        // navigateToRecommendedMagazine, with the same three values.
        switch (this.kind) {
            case 0:
                return MagazineContentKt.openRecommendedMagazine(this.navController, this.states, this.index);
            default:
                return MagazineHorizontalContentKt.navigateToRecommendedMagazine(this.navController, this.states, this.index);
        }
    }
}
