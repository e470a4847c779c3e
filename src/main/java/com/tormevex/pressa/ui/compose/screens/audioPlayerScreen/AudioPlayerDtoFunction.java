/*
 * Adapts a three-argument invoke to one of two AudioPlayerScreenKt column builders. The network
 * and book captured at construction go ahead of the caller's column scope, composer and change
 * flags. Variant 0 picks the first builder and any other value the second.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import D.y_2;

import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.ABookDto;

import v7.f_2;

public final class AudioPlayerDtoFunction implements f_2 {
    public final int variant;
    public final CoilNetwork network;
    public final ABookDto book;

    public AudioPlayerDtoFunction(CoilNetwork network, ABookDto book, int variant) {
        this.variant = variant;
        this.network = network;
        this.book = book;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        y_2 columnScope = (y_2) obj;
        m_2 composer = (m_2) obj2;
        // Unboxing throws NullPointerException if the third argument is null, and
        // ClassCastException if it is not an Integer.
        int changed = ((Integer) obj3).intValue();
        switch (i) {
            case 0:
                return AudioPlayerScreenKt.bookColumnContent(this.network, this.book, columnScope, composer, changed);
            default:
                return AudioPlayerScreenKt.bookColumnContentSecond(this.network, this.book, columnScope, composer, changed);
        }
    }
}
