/*
 * Captures paged search results and a navigation controller. On invoke it forwards them, with the
 * one argument, to one of four result builders: two for articles and two for magazines.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import F.y_2;

import G.w_2;

import p3.o_2;

public final class SearchSectionLambda implements v7.c_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final u3.c_2 pagedItems;

    public final o_2 navController;

    /**
     * The same paged source is handed to whichever builder kind selects, so one instance always
     * renders the same results.
     */
    public SearchSectionLambda(u3.c_2 pagedItems, o_2 navController, int kind) {
        this.kind = kind;
        this.pagedItems = pagedItems;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 cast the argument to F.y_2 for the article list and row. Kind 2 and every
        // other value cast it to G.w_2 for the magazine grids, so a kind that does not match the
        // argument's type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ArticleContentKt.buildSearchResultsList(this.pagedItems, this.navController, (y_2) obj);
            case 1:
                return ArticleHorizontalContentKt.buildArticleRow(this.pagedItems, this.navController, (y_2) obj);
            case 2:
                return MagazineContentKt.searchResultsGrid(this.pagedItems, this.navController, (w_2) obj);
            default:
                return MagazineHorizontalContentKt.searchMagazinesGridContent(this.pagedItems, this.navController, (w_2) obj);
        }
    }
}
