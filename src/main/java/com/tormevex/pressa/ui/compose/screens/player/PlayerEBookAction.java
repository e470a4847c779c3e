/*
 * Captures an e-book and a navigation object in a no-argument function. Kind 0 calls
 * PlayerKt.openEbookReaderFromCard and every other kind calls PlayerKt.openEbookReader, each with
 * the e-book first and the navigation second. Whatever the call returns is passed back.
 */
package com.tormevex.pressa.ui.compose.screens.player;

import com.tormevex.pressa.data.remote.dto.EBookDto;

import p3.o_2;

import v7.Function0;

public final class PlayerEBookAction implements Function0 {
    // Selects which lambda body this instance runs
    public final int kind;
    public final EBookDto eBook;
    public final o_2 navigation;

    public PlayerEBookAction(EBookDto eBookDto, o_2 navigation, int kind) {
        this.kind = kind;
        this.eBook = eBookDto;
        this.navigation = navigation;
    }

    @Override // v7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerKt.openEbookReaderFromCard(this.eBook, this.navigation);
            default:
                return PlayerKt.openEbookReader(this.eBook, this.navigation);
        }
    }
}
