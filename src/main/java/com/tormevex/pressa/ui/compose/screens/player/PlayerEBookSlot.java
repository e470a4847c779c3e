/*
 * Routes a three-argument slot call to one of two PlayerKt e-book functions. The captured network
 * object and e-book are passed first, followed by the incoming scope, the composer and the unboxed
 * flags. Kind 0 calls renderEbookCover and any other kind calls renderEbookCardImage.
 */
package com.tormevex.pressa.ui.compose.screens.player;

import D.y_2;

import Y.Composer;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.EBookDto;

import v7.Function3;

public final class PlayerEBookSlot implements Function3 {
    // Selects which lambda body this instance runs
    public final int kind;
    public final CoilNetwork network;
    public final EBookDto eBook;

    public PlayerEBookSlot(CoilNetwork coilNetwork, EBookDto eBookDto, int kind) {
        this.kind = kind;
        this.network = coilNetwork;
        this.eBook = eBookDto;
    }

    @Override // v7.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int kind = this.kind;
        // The first argument must be a y_2, or the cast throws ClassCastException.
        y_2 item = (y_2) scopeArg;
        Composer composer = (Composer) composerArg;
        // The flags must arrive as a boxed Integer, because a null here throws
        // NullPointerException on unboxing.
        int flags = ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0:
                return PlayerKt.renderEbookCover(this.network, this.eBook, item, composer, flags);
            default:
                return PlayerKt.renderEbookCardImage(this.network, this.eBook, item, composer, flags);
        }
    }
}
