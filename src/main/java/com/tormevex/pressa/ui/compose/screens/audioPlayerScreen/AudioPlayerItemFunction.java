/*
 * Supplies per-index item content for a wheel. The captured state and scope are joined with the
 * item scope, index, composer and change flags that invoke receives. Everything goes to one of two
 * AudioPlayerScreenKt item builders, chosen by variant.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import H7.y_2;

import Y.m_2;

import Z6.e_2;
import Z6.l_2;

import v7.g_2;

public final class AudioPlayerItemFunction implements g_2 {
    public final int variant;
    public final l_2 state;
    public final y_2 scope;

    /**
     * The parameters come in as scope then state, but the fields and the forwarded call put state
     * first.
     */
    public AudioPlayerItemFunction(y_2 scope, l_2 state, int variant) {
        this.variant = variant;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.variant) {
            // Both branches unpack the four arguments the same way and differ only in the builder
            // they call: variant 0 versus anything else.
            case 0:
                e_2 itemScope = (e_2) obj;
                int index = ((Integer) obj2).intValue();
                m_2 composer = (m_2) obj3;
                int changed = ((Integer) obj4).intValue();
                return AudioPlayerScreenKt.wheelItemContent(this.state, this.scope, itemScope, index, composer, changed);
            default:
                e_2 itemScope2 = (e_2) obj;
                int index2 = ((Integer) obj2).intValue();
                m_2 composer2 = (m_2) obj3;
                int changed2 = ((Integer) obj4).intValue();
                return AudioPlayerScreenKt.wheelItemContentSecond(this.state, this.scope, itemScope2, index2, composer2, changed2);
        }
    }
}
