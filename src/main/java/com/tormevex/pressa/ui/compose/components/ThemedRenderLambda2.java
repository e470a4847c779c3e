/*
 * Stores three objects and a kind tag in a two-argument v7.e_2 that renders dialog, dropdown,
 * search-field or themed content, draws a lazy row, or, for the last kind, takes a float and hands
 * it to H7.B_2.w. Four constructors fill the three fields in different orders, and each case reads
 * them back in the order its constructor used.
 */
package com.tormevex.pressa.ui.compose.components;

import H7.y_2;

import Y.c0_2;

import k0.r_2;

import p0.h_2;

import q3.w_2;

import t.i0_2;

import com.tormevex.pressa.ui.compose.screens.search.SearchScreenKt;
import com.tormevex.pressa.ui.theme.AppTheme;
import com.tormevex.pressa.viewModels.SearchViewModel;

public final class ThemedRenderLambda2 implements v7.e_2 {
    public final int kind;
    public final Object composer;
    public final Object first;
    public final Object second;

    /**
     * Kind 3: the c0_2 goes into composer and the two v7.e_2 values into first and second, in the
     * order themedContent takes them.
     */
    public ThemedRenderLambda2(c0_2 composer, v7.e_2 first, v7.e_2 second) {
        this.kind = 3;
        this.composer = composer;
        this.first = first;
        this.second = second;
    }

    /**
     * Because a c0_2 second argument makes this overload more specific than the next one, such a
     * call stores it in composer and moves the third argument into second, as cases 1 and 2
     * expect.
     */
    public ThemedRenderLambda2(Object first, c0_2 state, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.composer = state;
        this.second = second;
    }

    /**
     * With a non-c0_2 second argument this overload applies, and the last object goes into
     * composer; case 0 reads it there as a c0_2.
     */
    public ThemedRenderLambda2(Object first, Object second, Object composer, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.composer = composer;
    }

    /**
     * Kind 4 is fixed here whatever int is passed; the lazy row content is kept in composer.
     */
    public ThemedRenderLambda2(p3.k navigationEvent, h0.c_2 lazyListState, g0.d_2 lazyRowItemContent, int i) {
        this.kind = 4;
        this.first = navigationEvent;
        this.second = lazyListState;
        this.composer = lazyRowItemContent;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.modifierDialogContent((r_2) this.first, (v7.a_2) this.second, (c0_2) this.composer, (Y.m_2) arg1, ((Number) arg2).intValue());
            case 1:
                return SimpleExposedDropdownKt.dropdownFieldContent((String) this.first, (c0_2) this.composer, (c0_2) this.second, (Y.m_2) arg1, ((Number) arg2).intValue());
            case 2:
                return SearchScreenKt.searchFieldContent((SearchViewModel) this.first, (c0_2) this.composer, (h_2) this.second, (Y.m_2) arg1, ((Number) arg2).intValue());
            case 3:
                return AppTheme.themedContent((c0_2) this.composer, (v7.e_2) this.first, (v7.e_2) this.second, (Y.m_2) arg1, ((Number) arg2).intValue());
            case 4:
                p3.k navigationEvent = (p3.k) this.first;
                h0.c_2 lazyListState = (h0.c_2) this.second;
                g0.d_2 lazyRowItemContent = (g0.d_2) this.composer;
                Y.m_2 composer2 = (Y.m_2) arg1;
                // The flags are built by Y.c_2.B from the fixed value 385 rather than from arg2,
                // which this case ignores.
                q5.a_2.e(navigationEvent, lazyListState, lazyRowItemContent, composer2, Y.c_2.B(385));
                return g7.q_2.a;
            // Every kind above 4 ends here: arg1 is unboxed as a float and arg2 is not read, so
            // this kind needs a Number first argument rather than a Y.m_2.
            default:
                y_2 bookListState = (y_2) this.first;
                i0_2 pageScrollState = (i0_2) this.second;
                p3.k navigationEvent2 = (p3.k) this.composer;
                float floatValue = ((Number) arg1).floatValue();
                // The float, scroll state and navigation event are captured in a new w_2, which is
                // passed to H7.B_2.w with the book list state as its first argument.
                H7.B_2.w(bookListState, null, null, new w_2(floatValue, pageScrollState, navigationEvent2, null), 3);
                return g7.q_2.a;
        }
    }
}
