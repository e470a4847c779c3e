/*
 * Builds one thumbnail cell through a four-argument invoke that receives a d_2 item scope, an
 * Integer index, an m_2 and an Integer flag set. It carries both the y_2 list state and the J_2
 * pager state, which the thumbnailItem functions take together. Variant 0 targets the online
 * viewer with MagazinePages, and any other value targets the offline viewer with a List of pages.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader;

import F.d_2;

import H7.y_2;

import I.J_2;

import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.MagazinePages;

import java.util.List;

import v7.g_2;

public final class PageViewerContentComposable implements g_2 {
    public final int variant;
    public final y_2 bookListState;
    public final J_2 pagerScrollState;
    public final CoilNetwork coilNetwork;
    /**
     * Declared as Object so that one class serves both page sources; passing the wrong type for
     * the variant throws ClassCastException when invoke casts it.
     */
    public final Object pages;
    public final boolean flag;

    public PageViewerContentComposable(y_2 bookListState, J_2 pagerScrollState, boolean flag, CoilNetwork coilNetwork, Object pages, int variant) {
        this.variant = variant;
        this.bookListState = bookListState;
        this.pagerScrollState = pagerScrollState;
        this.flag = flag;
        this.coilNetwork = coilNetwork;
        this.pages = pages;
    }

    @Override // v7.g_2
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        int i = this.variant;
        y_2 bookListState = this.bookListState;
        J_2 pagerScrollState = this.pagerScrollState;
        boolean flag = this.flag;
        CoilNetwork coilNetwork = this.coilNetwork;
        Object pages = this.pages;
        d_2 lazyItemScope = (d_2) scopeObj;
        int intValue = ((Integer) indexObj).intValue();
        m_2 composer = (m_2) composerObj;
        int intValue2 = ((Integer) flagsObj).intValue();
        switch (i) {
            case 0:
                return MagazinePageViewerKt.thumbnailItem(bookListState, pagerScrollState, flag, coilNetwork, (MagazinePages) pages, lazyItemScope, intValue, composer, intValue2);
            default:
                return MagazinePageViewerOfflineKt.thumbnailItem(bookListState, pagerScrollState, flag, coilNetwork, (List) pages, lazyItemScope, intValue, composer, intValue2);
        }
    }
}
