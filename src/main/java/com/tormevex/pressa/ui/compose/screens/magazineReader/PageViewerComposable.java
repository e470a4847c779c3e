/*
 * Renders one pager page through a four-argument invoke that receives a z_2 scope, an Integer page
 * index, an m_2 and an Integer flag set. The same captured flag, w_2 scope, image loader, c0_2
 * state and J_2 pager state go to either the online or the offline pageContent, so both viewers
 * share this wrapper.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader;

import I.J_2;
import I.z_2;

import R7.w_2;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.MagazinePages;

import java.util.List;

import v7.g_2;

public final class PageViewerComposable implements g_2 {
    public final int variant;
    public final boolean flag;
    public final w_2 layoutScope;
    public final CoilNetwork coilNetwork;
    /**
     * Typed Object because it holds a MagazinePages for variant 0 and a List for every other
     * variant; invoke casts it to match.
     */
    public final Object pages;
    public final c0_2 mutableState;
    public final J_2 pagerScrollState;

    public PageViewerComposable(boolean flag, w_2 layoutScope, CoilNetwork coilNetwork, Object pages, c0_2 mutableState, J_2 pagerScrollState, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.layoutScope = layoutScope;
        this.coilNetwork = coilNetwork;
        this.pages = pages;
        this.mutableState = mutableState;
        this.pagerScrollState = pagerScrollState;
    }

    @Override // v7.g_2
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        int i = this.variant;
        boolean flag = this.flag;
        w_2 layoutScope = this.layoutScope;
        CoilNetwork coilNetwork = this.coilNetwork;
        Object pages = this.pages;
        c0_2 mutableState = this.mutableState;
        J_2 pagerScrollState = this.pagerScrollState;
        z_2 pagerPageScope = (z_2) scopeObj;
        int intValue = ((Integer) indexObj).intValue();
        m_2 composer = (m_2) composerObj;
        int intValue2 = ((Integer) flagsObj).intValue();
        // The index is unboxed and passed as an int to both pageContent functions, so a null index
        // fails with NullPointerException before this switch.
        switch (i) {
            case 0:
                return MagazinePageViewerKt.pageContent(flag, layoutScope, coilNetwork, (MagazinePages) pages, mutableState, pagerScrollState, pagerPageScope, intValue, composer, intValue2);
            default:
                return MagazinePageViewerOfflineKt.pageContent(flag, layoutScope, coilNetwork, (List) pages, mutableState, pagerScrollState, pagerPageScope, intValue, composer, intValue2);
        }
    }
}
