/*
 * Supplies the bookmark reader's controls content as a three-argument callback. The navigator,
 * page index and count, pages, scroll state and a y_2 callback are captured at construction, then
 * passed with the u_2, Composer and Integer arguments to readerControlsContent.
 */
package com.tormevex.pressa.ui.compose.screens.bookmarkReader;

import H7.y_2;

import I.J_2;
import I.d_2;

import androidx.compose.runtime.Composer;

import com.tormevex.pressa.data.local.states.BookmarkReaderStates;

import kotlin.jvm.functions.Function3;

import p3.C_2;

import s.u_2;

public final class BookmarkReaderScreenInvoker implements Function3 {
    public final y_2 callback;
    public final C_2 navigator;
    public final int pageCount;
    public final int pageIndex;
    public final BookmarkReaderStates pages;
    public final J_2 scrollState;

    /**
     * The scroll state arrives as d_2 and is kept as J_2. pageIndex and pageCount are copied, so
     * each invoke sees the values from when this object was built.
     */
    public BookmarkReaderScreenInvoker(C_2 $navigator, int $pageIndex, int $pageCount, BookmarkReaderStates.Pages $pages, d_2 $scrollState, y_2 $callback) {
        this.navigator = $navigator;
        this.pageIndex = $pageIndex;
        this.pageCount = $pageCount;
        this.pages = $pages;
        this.scrollState = $scrollState;
        this.callback = $callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return BookmarkReaderKt.readerControlsContent(this.navigator, this.pageIndex, this.pageCount, this.pages, this.scrollState, this.callback, (u_2) p1, (Composer) p2, (Integer) p3);
    }
}
