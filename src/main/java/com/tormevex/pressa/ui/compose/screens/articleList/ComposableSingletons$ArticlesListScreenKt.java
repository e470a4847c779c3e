/*
 * Builds one shared composable lambda once in the static initializer and exposes a back-icon body
 * that draws the ic_back drawable or takes the skip branch, depending on the composer.
 */
package com.tormevex.pressa.ui.compose.screens.articleList;

import H7.s_2;

import T.q0_2;

import Y.m_2;

import com.tormevex.pressa.R;

import g0.d_2;

import g7.q_2;

import v7.e_2;

public final class ComposableSingletons$ArticlesListScreenKt {
    public static final ComposableSingletons$ArticlesListScreenKt INSTANCE = new ComposableSingletons$ArticlesListScreenKt();
    private static e_2 lambda;

    static {
        // Composable lambda registered under key -592472982.
        s_2 body = new s_2(7);
        lambda = new d_2(body, false, -592472982);
    }

    public static q_2 backIconContent(m_2 composer, int changed) {
        return backIcon(composer, changed);
    }

    private static final q_2 backIcon(m_2 composer, int changed) {
        // shouldCompose is false only when the low two bits of changed equal 2, for example 2 or
        // 6, and true for 0, 1 or 3; it and the low bit go to O, whose result picks drawing or
        // R().
        boolean shouldCompose = (changed & 3) != 2;
        int stableBit = changed & 1;
        Y.q_2 impl = (Y.q_2) composer;
        if (impl.O(stableBit, shouldCompose)) {
            q0_2.a(Q8.e_2.j(impl, R.drawable.ic_back), "", null, 0L, impl, 48, 12);
        } else {
            impl.R();
        }
        return q_2.a;
    }

    public final e_2 getLambda() {
        return lambda;
    }
}
