/*
 * Captures a successful recommended-magazine state and a navigation controller. On invoke it
 * passes them, with the one argument cast to G.w_2, to one of two grid builders.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import G.w_2;

import com.tormevex.pressa.data.local.states.SearchRecMagStates;

import p3.o_2;

public final class SearchMagazineSuccessLambda implements v7.c_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final SearchRecMagStates states;

    public final o_2 navController;

    /**
     * Accepts only the Success subtype, although the field is typed as the wider
     * SearchRecMagStates.
     */
    public SearchMagazineSuccessLambda(SearchRecMagStates.Success success, o_2 navController, int kind) {
        this.kind = kind;
        this.states = success;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 uses the MagazineContentKt grid, and any other value uses the
        // MagazineHorizontalContentKt grid content.
        switch (this.kind) {
            case 0:
                return MagazineContentKt.recommendedMagazinesGrid(this.states, this.navController, (w_2) obj);
            default:
                return MagazineHorizontalContentKt.recommendedMagazinesGridContent(this.states, this.navController, (w_2) obj);
        }
    }
}
