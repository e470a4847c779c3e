/*
 * Holds a network helper and a book for a three-argument invoke whose first argument is a D.y_2
 * scope. Mode 0 renders the cover content and any other mode renders the search cover content.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.BookDto;

public final class BookCoverLambda implements v7.f_2 {
    public final int mode;
    public final CoilNetwork network;
    public final BookDto book;

    public BookCoverLambda(CoilNetwork coilNetwork, BookDto bookDto, int mode) {
        this.mode = mode;
        this.network = coilNetwork;
        this.book = bookDto;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // A scope of any other type throws ClassCastException before the mode is looked at.
        y_2 scope = (y_2) scopeArg;
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        CoilNetwork coilNetwork = this.network;
        BookDto bookDto = this.book;
        switch (mode) {
            case 0:
                // The arguments are reordered here: the network and the book come first, then the
                // caller's scope, then the composer and changed flags.
                return BookCoverKt.renderCoverContent(coilNetwork, bookDto, scope, composer, intValue);
            default:
                return BookCoverKt.renderSearchCoverContent(coilNetwork, bookDto, scope, composer, intValue);
        }
    }
}
