/*
 * Renders one item of the bookmark reader list. The captured image loader, pages, list state,
 * maximum height, tabs height and insets are combined with the four per-item arguments and
 * forwarded to pageItemContent on each invoke.
 */
package com.tormevex.pressa.ui.compose.screens.bookmarkReader;

import I.J_2;
import I.d_2;
import I.z_2;

import R7.w_2;

import Y.a0_2;

import androidx.compose.runtime.Composer;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.BookmarkReaderStates;

import kotlin.jvm.functions.Function4;

public final class BookmarkReaderContentRenderer implements Function4 {
    public final CoilNetwork imageLoader;
    public final w_2 insets;
    public final J_2 listState;
    public final a0_2 maxHeight;
    public final BookmarkReaderStates pages;
    /**
     * Unlike maxHeight, which is held as an a0_2 object, tabsHeight is a primitive copied at
     * construction.
     */
    public final float tabsHeight;

    public BookmarkReaderContentRenderer(CoilNetwork $imageLoader, BookmarkReaderStates.Pages $pages, d_2 $listState, a0_2 $maxHeight, float $tabsHeight, w_2 $insets) {
        this.imageLoader = $imageLoader;
        this.pages = $pages;
        this.listState = $listState;
        this.maxHeight = $maxHeight;
        this.tabsHeight = $tabsHeight;
        this.insets = $insets;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // The four arguments are cast in order to z_2, Integer, Composer and Integer, and the
        // Integers are passed on boxed. A wrong type in any slot throws ClassCastException here.
        return BookmarkReaderKt.pageItemContent(this.imageLoader, this.pages, this.listState, this.maxHeight, this.tabsHeight, this.insets, (z_2) p1, (Integer) p2, (Composer) p3, (Integer) p4);
    }
}
