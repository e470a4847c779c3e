/*
 * Computes the span of an indexed grid item from a shared IntStateHolder. Selector 0 asks
 * ProfileBookMarksKt for a magazine item's size at that index, and any other selector asks
 * ProfileHistoryKt for an article item's span.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import functions.ComposableContent;

import lazygrid.LazyGridItemSpanScope;

import runtime.IntStateHolder;

public final class ProfileItemLambda implements ComposableContent {
    public final int i;
    public final IntStateHolder content;

    public ProfileItemLambda(IntStateHolder intStateHolder, int i) {
        this.i = i;
        this.content = intStateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LazyGridItemSpanScope item = (LazyGridItemSpanScope) obj;
        // Unboxing throws NullPointerException if the grid passes a null index.
        int index = ((Integer) obj2).intValue();
        switch (this.i) {
            case 0:
                return ProfileBookMarksKt.magazineItemSizeAt(this.content, item, index);
            default:
                return ProfileHistoryKt.articleItemSpan(this.content, item, index);
        }
    }
}
