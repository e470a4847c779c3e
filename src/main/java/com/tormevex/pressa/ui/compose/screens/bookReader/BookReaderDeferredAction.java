/*
 * Defers a jump or a scroll in the book reader to a fixed index, capturing the reader state, list
 * state and index when the object is built. kind 0 calls jumpToIndex; any other kind calls
 * scrollToIndex with the same three values.
 */
package com.tormevex.pressa.ui.compose.screens.bookReader;

import H7.y_2;

import kotlin.jvm.functions.Function0;

import x.D0_2;

public final class BookReaderDeferredAction implements Function0 {
    // selects which BookReaderKt action is invoked
    public final int kind;
    public final int index;
    public final D0_2 listState;
    public final y_2 state;

    public BookReaderDeferredAction(y_2 $state, D0_2 $listState, int $index, int kind) {
        this.kind = kind;
        this.state = $state;
        this.listState = $listState;
        // index is final, so each invoke targets the position captured here, whatever happens to
        // the caller's variable later.
        this.index = $index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BookReaderKt.jumpToIndex(this.state, this.listState, this.index);
            default:
                return BookReaderKt.scrollToIndex(this.state, this.listState, this.index);
        }
    }
}
