/*
 * Captures a successful recommended-article state and a navigation controller. On invoke it passes
 * them, with the one argument cast to F.y_2, to a list or row builder.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import F.y_2;

import com.tormevex.pressa.data.local.states.SearchRecArticleStates;

import p3.o_2;

public final class SearchArticleSuccessLambda implements v7.c_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final SearchRecArticleStates states;

    public final o_2 navController;

    /**
     * Accepts only the Success subtype, although the field is typed as the wider
     * SearchRecArticleStates.
     */
    public SearchArticleSuccessLambda(SearchRecArticleStates.Success success, o_2 navController, int kind) {
        this.kind = kind;
        this.states = success;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 builds the ArticleContentKt list, and any other value builds the horizontal row.
        switch (this.kind) {
            case 0:
                return ArticleContentKt.buildRecommendedList(this.states, this.navController, (y_2) obj);
            default:
                return ArticleHorizontalContentKt.buildRecArticleRow(this.states, this.navController, (y_2) obj);
        }
    }
}
