/*
 * Wraps one untyped payload in a no-argument call whose meaning depends on kind. Kinds 0 and 1
 * cast it to D0_2 and pass it to scrollOffset or currentScrollOffset; any other kind casts it to
 * C_2 and calls navigateBack.
 */
package com.tormevex.pressa.ui.compose.screens.bookReader;

import kotlin.jvm.functions.Function0;

import p3.C_2;

import x.D0_2;

public final class BookReaderThunk implements Function0 {
    // selects how the payload is interpreted and which action runs
    public final int kind;
    /**
     * The payload is held as Object, so a mismatch between kind and payload type only shows up as
     * a ClassCastException when invoke runs, not at construction.
     */
    public final Object payload;

    public BookReaderThunk(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BookReaderKt$BookReader$4$1.scrollOffset((D0_2) this.payload);
            case 1:
                return BookReaderKt$BookReader$5$1.currentScrollOffset((D0_2) this.payload);
            default:
                return BookReaderKt.navigateBack((C_2) this.payload);
        }
    }
}
