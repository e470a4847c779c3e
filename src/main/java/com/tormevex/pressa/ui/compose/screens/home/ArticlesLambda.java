/*
 * Captures a navigation source, an item index and a state holder so a no-argument callback can
 * open the article reader at that index, from either the list or the grid.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import Y.c0_2;

import p3.o_2;

import v7.a_2;

public final class ArticlesLambda implements a_2 {
    public final int kind;
    public final int index;
    public final o_2 source;
    public final c0_2 state;

    /**
     * `kind` comes last in the constructor, and `index` is fixed when the callback is created, not
     * read again on each call.
     */
    public ArticlesLambda(o_2 navigationHelper, int index, c0_2 mutableState, int kind) {
        this.kind = kind;
        this.source = navigationHelper;
        this.index = index;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ArticlesContentKt.openArticleReader(source, index, state);
            default:
                return ArticlesContentKt.openArticleReaderFromGrid(source, index, state);
        }
    }
}
