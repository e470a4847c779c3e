/*
 * Captures a navigation object and a journal in a no-argument function. Kind 0 calls
 * PlayerKt.openMagazineReader and any other kind calls PlayerKt.openMagazineReaderRoute. Both
 * calls pass navigation first, the reverse of the argument order in the e-book action.
 */
package com.tormevex.pressa.ui.compose.screens.player;

import com.tormevex.pressa.data.remote.dto.JournalDto;

import p3.o_2;

import v7.Function0;

public final class PlayerJournalAction implements Function0 {
    // Selects which lambda body this instance runs
    public final int kind;
    public final o_2 navigation;
    public final JournalDto journal;

    public PlayerJournalAction(o_2 navigation, JournalDto journalDto, int kind) {
        this.kind = kind;
        this.navigation = navigation;
        this.journal = journalDto;
    }

    @Override // v7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlayerKt.openMagazineReader(this.navigation, this.journal);
            default:
                return PlayerKt.openMagazineReaderRoute(this.navigation, this.journal);
        }
    }
}
