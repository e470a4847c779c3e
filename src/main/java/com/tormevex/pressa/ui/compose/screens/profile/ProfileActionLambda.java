/*
 * Computes grid item spans for fixed rows of the bookmarks, details and history grids from one
 * shared IntStateHolder. The selector picks one of fourteen span functions across
 * ProfileBookMarksKt, ProfileDetailsKt and ProfileHistoryKt. Each function receives the holder and
 * the LazyGridItemSpanScope the grid passes in, and its result is returned unchanged.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import functions.IntCallback;

import lazygrid.LazyGridItemSpanScope;

import runtime.IntStateHolder;

public final class ProfileActionLambda implements IntCallback {
    public final int i;
    public final IntStateHolder content;

    /**
     * Named branches are 0 through 12. Any other value, including negatives, yields the history
     * magazine span rather than an error.
     */
    public ProfileActionLambda(IntStateHolder intStateHolder, int i) {
        this.i = i;
        this.content = intStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // Despite the local name, this one cast serves every branch, not only the bookmarks
        // header.
        LazyGridItemSpanScope bookmarksHeaderSpan = (LazyGridItemSpanScope) obj;
        switch (this.i) {
            case 0:
                return ProfileBookMarksKt.headerItemSize(this.content, bookmarksHeaderSpan);
            case 1:
                return ProfileBookMarksKt.emptyStateSize(this.content, bookmarksHeaderSpan);
            case 2:
                return ProfileBookMarksKt.loadingStateSize(this.content, bookmarksHeaderSpan);
            case 3:
                return ProfileBookMarksKt.journalToggleSize(this.content, bookmarksHeaderSpan);
            case 4:
                return ProfileBookMarksKt.magazineFilterSize(this.content, bookmarksHeaderSpan);
            case 5:
                return ProfileBookMarksKt.magazineSectionSize(this.content, bookmarksHeaderSpan);
            case 6:
                return ProfileBookMarksKt.articleFilterSize(this.content, bookmarksHeaderSpan);
            case 7:
                // Selectors 7 to 10 size rows of the details grid.
                return ProfileDetailsKt.legalItemSpan(this.content, bookmarksHeaderSpan);
            case 8:
                return ProfileDetailsKt.headerItemSpan(this.content, bookmarksHeaderSpan);
            case 9:
                return ProfileDetailsKt.nameItemSpan(this.content, bookmarksHeaderSpan);
            case 10:
                return ProfileDetailsKt.buttonItemSpan(this.content, bookmarksHeaderSpan);
            case 11:
                // Selectors 11 and 12, and the default, size rows of the history grid.
                return ProfileHistoryKt.headerItemSpan(this.content, bookmarksHeaderSpan);
            case 12:
                return ProfileHistoryKt.headerItemSpanForHeader(this.content, bookmarksHeaderSpan);
            default:
                return ProfileHistoryKt.magazineItemSpan(this.content, bookmarksHeaderSpan);
        }
    }
}
