/*
 * Captures the values needed to draw a book cover: a modifier, the book, the image network helper,
 * a callback and two int flag words. Each two-argument invoke forwards them unchanged. Mode 0
 * draws the regular cover and every other mode draws the search-result cover. Both targets receive
 * the same six captured values plus the composer and changed flags.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.BookDto;

import k0.r_2;

public final class BookCoverContentLambda implements v7.e_2 {
    public final int mode;
    public final r_2 modifier;
    public final BookDto book;
    public final CoilNetwork network;
    public final v7.a_2 block;
    /**
     * flags and defaultFlags are passed by position, flags first. If they are swapped at a call
     * site, they reach both targets swapped.
     */
    public final int flags;
    public final int defaultFlags;

    /**
     * Mode is the last constructor parameter, after the two flag words, even though it is the
     * first field declared.
     */
    public BookCoverContentLambda(r_2 modifier, BookDto bookDto, CoilNetwork coilNetwork, v7.a_2 block, int flags, int defaultFlags, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.book = bookDto;
        this.network = coilNetwork;
        this.block = block;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        r_2 modifier = this.modifier;
        BookDto bookDto = this.book;
        CoilNetwork coilNetwork = this.network;
        v7.a_2 block = this.block;
        int flags = this.flags;
        int defaultFlags = this.defaultFlags;
        switch (mode) {
            case 0:
                return BookCoverKt.recomposeBookCover(modifier, bookDto, coilNetwork, block, flags, defaultFlags, composer, intValue);
            default:
                return BookCoverKt.recomposeBookSearchCover(modifier, bookDto, coilNetwork, block, flags, defaultFlags, composer, intValue);
        }
    }
}
