/*
 * Wraps a scope and a pager state into a one-argument callback that takes a page index and
 * forwards all three to one of two ProfileMainScreenKt scroll functions.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import H7.y_2;

import I.d_2;

public final class ProfileMainScreenIndexLambda implements v7.c_2 {

    // Selects which ProfileMainScreenKt function invoke() forwards to.
    public final int kind;

    public final y_2 scope;

    public final d_2 pagerState;

    public ProfileMainScreenIndexLambda(y_2 scope, d_2 pagerState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to Integer and unboxed, so null throws NullPointerException. Kind 0
        // calls scrollToPage and any other value calls scrollPagerTo.
        switch (this.kind) {
            case 0:
                return ProfileMainScreenKt.scrollToPage(this.scope, this.pagerState, ((Integer) obj).intValue());
            default:
                return ProfileMainScreenKt.scrollPagerTo(this.scope, this.pagerState, ((Integer) obj).intValue());
        }
    }
}
