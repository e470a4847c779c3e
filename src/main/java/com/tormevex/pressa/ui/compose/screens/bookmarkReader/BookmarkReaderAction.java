/*
 * Defers a page action in the bookmark reader. The view model, page index and count, loaded pages
 * and two state objects are captured when the object is built, and each invoke passes all six
 * unchanged to handlePageAction.
 */
package com.tormevex.pressa.ui.compose.screens.bookmarkReader;

import I.J_2;
import I.d_2;

import Y.c0_2;

import com.tormevex.pressa.data.local.states.BookmarkReaderStates;
import com.tormevex.pressa.viewModels.BookmarkReaderViewModel;

import kotlin.jvm.functions.Function0;

public final class BookmarkReaderAction implements Function0 {
    public final int pageCount;
    public final int pageIndex;
    public final BookmarkReaderStates pages;
    public final c0_2 pagerState;
    public final J_2 scrollState;
    public final BookmarkReaderViewModel viewModel;

    /**
     * Accepts the Pages state and a d_2 scroll state but stores them as the wider
     * BookmarkReaderStates and J_2 types. The index and count are primitive copies, so later
     * changes by the caller are not seen.
     */
    public BookmarkReaderAction(BookmarkReaderViewModel $viewModel, int $pageIndex, int $pageCount, BookmarkReaderStates.Pages $pages, d_2 $scrollState, c0_2 $pagerState) {
        this.viewModel = $viewModel;
        this.pageIndex = $pageIndex;
        this.pageCount = $pageCount;
        this.pages = $pages;
        this.scrollState = $scrollState;
        this.pagerState = $pagerState;
    }

    @Override
    public final Object invoke() {
        return BookmarkReaderKt.handlePageAction(this.viewModel, this.pageIndex, this.pageCount, this.pages, this.scrollState, this.pagerState);
    }
}
