/*
 * Captures recommended-magazine states and a navigation controller. A four-argument invoke renders
 * one item by forwarding them, with the converted arguments, to a recommendedMagazineItem function
 * in one of two classes.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import G.l_2;

import Y.m_2;

import com.tormevex.pressa.data.local.states.SearchRecMagStates;

import p3.o_2;

public final class SearchRecMagazineItemLambda implements v7.g_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final SearchRecMagStates states;

    public final o_2 navController;

    /**
     * The constructor takes navController before states, the reverse of the order both targets
     * receive them in.
     */
    public SearchRecMagazineItemLambda(o_2 navController, SearchRecMagStates states, int kind) {
        this.kind = kind;
        this.states = states;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The arguments are cast to G.l_2, Integer, Y.m_2 and Integer, and both Integers are
        // unboxed, so null in either throws NullPointerException. Kind 0 uses MagazineContentKt;
        // others use MagazineHorizontalContentKt.
        switch (this.kind) {
            case 0:
                return MagazineContentKt.recommendedMagazineItem(this.states, this.navController, (l_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            default:
                return MagazineHorizontalContentKt.recommendedMagazineItem(this.states, this.navController, (l_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
        }
    }
}
