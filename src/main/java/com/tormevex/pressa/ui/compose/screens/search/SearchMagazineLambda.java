/*
 * Binds a navigation controller and one search magazine into a no-argument callback that forwards
 * both to a magazine opener chosen by kind.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import com.tormevex.pressa.data.remote.dto.SearchMagazine;

import p3.o_2;

public final class SearchMagazineLambda implements v7.a_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final o_2 navController;

    public final SearchMagazine magazine;

    public SearchMagazineLambda(o_2 navController, SearchMagazine magazine, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.magazine = magazine;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SearchMagazine searchMagazine = this.magazine;
        o_2 navController = this.navController;
        // Kind 0 calls MagazineContentKt.openSearchMagazine, and every other value calls
        // MagazineHorizontalContentKt.navigateToMagazineDetails. The locals hold the fields, so
        // both branches pass identical values.
        switch (kind) {
            case 0:
                return MagazineContentKt.openSearchMagazine(navController, searchMagazine);
            default:
                return MagazineHorizontalContentKt.navigateToMagazineDetails(navController, searchMagazine);
        }
    }
}
