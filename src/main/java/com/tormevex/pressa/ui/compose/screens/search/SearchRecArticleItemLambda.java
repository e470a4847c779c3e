/*
 * Captures recommended-article states and a navigation controller. A four-argument invoke renders
 * one item by forwarding them, with the converted arguments, to ArticleContentKt or
 * ArticleHorizontalContentKt.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import F.d_2;

import Y.m_2;

import com.tormevex.pressa.data.local.states.SearchRecArticleStates;

import p3.o_2;

public final class SearchRecArticleItemLambda implements v7.g_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final SearchRecArticleStates states;

    public final o_2 navController;

    /**
     * The constructor takes navController before states, the reverse of the order both targets
     * receive them in.
     */
    public SearchRecArticleItemLambda(o_2 navController, SearchRecArticleStates states, int kind) {
        this.kind = kind;
        this.states = states;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments are cast to F.d_2, Integer, Y.m_2 and Integer, and both Integers are
        // unboxed, so null in either throws NullPointerException. Kind 0 picks
        // recommendedItemContent; other values pick renderRecArticleItem.
        switch (this.kind) {
            case 0:
                return ArticleContentKt.recommendedItemContent(this.states, this.navController, (d_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            default:
                return ArticleHorizontalContentKt.renderRecArticleItem(this.states, this.navController, (d_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
        }
    }
}
