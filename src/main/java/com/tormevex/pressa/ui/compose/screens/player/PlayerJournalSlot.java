/*
 * Routes a three-argument slot call to one of two PlayerKt journal functions. The captured network
 * object and journal are passed first, followed by the incoming scope, the composer and the
 * unboxed flags. Kind 0 calls renderJournalCover and every other kind calls renderJournalCard.
 */
package com.tormevex.pressa.ui.compose.screens.player;

import D.y_2;

import Y.Composer;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.JournalDto;

import v7.Function3;

public final class PlayerJournalSlot implements Function3 {
    // Selects which lambda body this instance runs
    public final int kind;
    public final CoilNetwork network;
    public final JournalDto journal;

    public PlayerJournalSlot(CoilNetwork coilNetwork, JournalDto journalDto, int kind) {
        this.kind = kind;
        this.network = coilNetwork;
        this.journal = journalDto;
    }

    @Override // v7.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // The scope argument must be a y_2, or this cast throws ClassCastException.
        y_2 item = (y_2) scopeArg;
        Composer composer = (Composer) composerArg;
        // The flags must be a non-null boxed Integer, or unboxing throws NullPointerException.
        int flags = ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                return PlayerKt.renderJournalCover(this.network, this.journal, item, composer, flags);
            default:
                return PlayerKt.renderJournalCard(this.network, this.journal, item, composer, flags);
        }
    }
}
