/*
 * Holds two untyped objects and a boolean that serve two unrelated one-argument callbacks. Kind 0
 * builds the article grid within the scope passed in. Any other kind creates a navigation
 * listener, registers it and returns a wrapper over it.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import D.z0_2;

import G.w_2;

import Y.H_2;
import Y.c0_2;

import v7.c_2;

import java.util.List;

public final class ArticlesListLambda implements c_2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * The boolean is the last parameter but is stored as `flag`. `first` and `second` change type
     * with kind: state and navigator for kind 0, navigation entry and item list otherwise.
     */
    public ArticlesListLambda(int kind, Object first, Object second, boolean value) {
        this.kind = kind;
        this.first = first;
        this.flag = value;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    c0_2 state = (c0_2) first;
                    p3.o_2 navigator = (p3.o_2) second;
                    w_2 scope = (w_2) value;
                    return ArticlesContentKt.buildArticleGrid(state, flag, navigator, scope);
                }
            default:
                {
                    p3.k navigationEvent = (p3.k) first;
                    List items = (List) second;
                    H_2 scope = (H_2) value;
                    // The listener is built once and reused below, so the returned object refers
                    // to the very instance that was registered. The `H_2` argument is cast but not
                    // otherwise used.
                    q3.k listener = new q3.k(flag, items, navigationEvent);
                    // registers the listener; the returned object holds the entry and the listener
                    navigationEvent.h.j.a(listener);
                    return new z0_2(6, navigationEvent, listener);
                }
        }
    }
}
