/*
 * Builds content for one list position. The captured list and state go to listItemContent or
 * listItemContentSecond, together with the item scope, index, composer and change flags that
 * invoke receives. Variant 0 selects the first and any other value the second.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import Y.m_2;

import Z6.d_2;
import Z6.l_2;

import java.util.List;

import v7.g_2;

public final class AudioPlayerListFunction implements g_2 {
    public final int variant;
    public final List items;
    public final l_2 state;

    /**
     * The list reference is stored as given, so later invoke calls see any changes its owner
     * makes.
     */
    public AudioPlayerListFunction(List items, l_2 state, int variant) {
        this.variant = variant;
        this.items = items;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            case 0:
                d_2 itemScope = (d_2) obj;
                // The index arrives boxed and is passed on unchanged, with no bounds check against
                // items.
                int index = ((Integer) obj2).intValue();
                m_2 composer = (m_2) obj3;
                int changed = ((Integer) obj4).intValue();
                return AudioPlayerScreenKt.listItemContent(this.items, this.state, itemScope, index, composer, changed);
            default:
                d_2 itemScope2 = (d_2) obj;
                int index2 = ((Integer) obj2).intValue();
                m_2 composer2 = (m_2) obj3;
                int changed2 = ((Integer) obj4).intValue();
                return AudioPlayerScreenKt.listItemContentSecond(this.items, this.state, itemScope2, index2, composer2, changed2);
        }
    }
}
