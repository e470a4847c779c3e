/*
 * Stores a y_2 list state, a J_2 pager state and a target page so that a no-argument invoke can
 * later ask the online or offline viewer to move to that page.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader;

import H7.y_2;

import I.J_2;

public final class PageViewerStateThunk implements v7.a_2 {
    public final int variant;
    public final y_2 bookListState;
    public final J_2 pagerScrollState;
    /**
     * Fixed at construction, so each page index needs its own instance; it is passed unchanged as
     * the third argument.
     */
    public final int targetPage;

    public PageViewerStateThunk(y_2 bookListState, J_2 pagerScrollState, int targetPage, int variant) {
        this.variant = variant;
        this.bookListState = bookListState;
        this.pagerScrollState = pagerScrollState;
        this.targetPage = targetPage;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int i = this.variant;
        y_2 bookListState = this.bookListState;
        J_2 pagerScrollState = this.pagerScrollState;
        int targetPage = this.targetPage;
        switch (i) {
            case 0:
                return MagazinePageViewerKt.scrollPagerTo(bookListState, pagerScrollState, targetPage);
            default:
                return MagazinePageViewerOfflineKt.scrollToPage(bookListState, pagerScrollState, targetPage);
        }
    }
}
