/*
 * Binds a navigation controller, recommended-article states and an item index into a no-argument
 * callback that opens that recommended article through one of two functions.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import com.tormevex.pressa.data.local.states.SearchRecArticleStates;

import p3.o_2;

public final class SearchRecArticleLambda implements v7.a_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final o_2 navController;

    public final SearchRecArticleStates states;

    /**
     * Passed to the target unchanged with no range check here, so any bounds handling is left to
     * the target.
     */
    public final int index;

    public SearchRecArticleLambda(o_2 navController, SearchRecArticleStates states, int index, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.states = states;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Kind 0 calls openRecommendedArticleReader, and any other value calls onRecArticleClick,
        // with the same three values.
        switch (this.kind) {
            case 0:
                return ArticleContentKt.openRecommendedArticleReader(this.navController, this.states, this.index);
            default:
                return ArticleHorizontalContentKt.onRecArticleClick(this.navController, this.states, this.index);
        }
    }
}
