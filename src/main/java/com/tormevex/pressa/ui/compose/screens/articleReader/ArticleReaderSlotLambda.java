/*
 * Three-argument callback for a slot in the article reader that casts its arguments to l_2, m_2
 * and int and passes them with the captured reader state and mutable state to the scaffold or
 * pager content of ArticleReaderScreenKt.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader;

import G.l_2;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.data.local.states.ArticlesReaderState;

import v7.f_2;

public final class ArticleReaderSlotLambda implements f_2 {
    // Selects which ArticleReaderScreenKt slot content is rendered.
    public final int variant;
    public final ArticlesReaderState state;
    /**
     * Holds the mutable state given to the constructor, forwarded unchanged to both slot
     * renderers.
     */
    public final c0_2 callback;

    public ArticleReaderSlotLambda(ArticlesReaderState articlesReaderState, c0_2 mutableState, int i) {
        this.variant = i;
        this.state = articlesReaderState;
        this.callback = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        l_2 scope = (l_2) obj;
        m_2 composer = (m_2) obj2;
        int intValue = ((Integer) obj3).intValue();
        switch (this.variant) {
            case 0:
                return ArticleReaderScreenKt.readerScaffoldContent(this.state, this.callback, scope, composer, intValue);
            default:
                return ArticleReaderScreenKt.readerPagerContent(this.state, this.callback, scope, composer, intValue);
        }
    }
}
