/*
 * Forwards a reader event, cast to i_2, with the captured w_2 state and Function0 to the book
 * reader handler (kind 0) or to the magazine reader handler (any other kind). Both branches pass
 * identical arguments, so the two screens share one adapter type.
 */
package com.tormevex.pressa.ui.compose.screens.bookReader;

import b2.i_2;

import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazineReaderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import n3.w_2;

public final class BookReaderRouter implements Function1 {
    // selects which reader screen handles the event
    public final int kind;
    public final Function0 onAction;
    public final w_2 readerState;

    public BookReaderRouter(w_2 $readerState, Function0 $onAction, int kind) {
        this.kind = kind;
        this.readerState = $readerState;
        this.onAction = $onAction;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0:
                return BookReaderKt.handleReaderEvent(this.readerState, this.onAction, (i_2) p);
            default:
                return MagazineReaderKt.handleMagazineReaderEvent(this.readerState, this.onAction, (i_2) p);
        }
    }
}
