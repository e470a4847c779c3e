/*
 * Supplies the four-argument item callback for two magazine lists, the home magazine section and
 * the magazines-list screen. Each constructor fixes `kind` itself. The untyped fields `state`,
 * `extra` and `onToggle` are shared between the two layouts, holding different types in each, and
 * `invoke` casts them back according to kind.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import android.app.Activity;

import com.tormevex.pressa.data.local.states.UpdateFavStates;
import com.tormevex.pressa.ui.compose.screens.magazinesList.MagazinesListScreenKt;
import com.tormevex.pressa.viewModels.MagazineListViewModel;

import java.util.List;

import p3.C_2;

import v7.g_2;

import Y.a0_2;
import Y.c0_2;
import Y.m_2;

public final class MagazineContentLambda implements g_2 {
    public final int kind;
    public final Activity activity;
    public final Object extra;
    public final List items;
    public final UpdateFavStates favStates;
    public final Object onToggle;
    public final Object state;
    public final C_2 navigator;

    /**
     * Builds kind 0. `state` holds the state holder, `extra` the second list and `onToggle` the
     * toggle callback.
     */
    public MagazineContentLambda(c0_2 mutableState, Activity activity, UpdateFavStates updateFavStates, List list, List list2, C_2 navHostController, v7.c_2 favContent) {
        this.kind = 0;
        this.state = mutableState;
        this.activity = activity;
        this.favStates = updateFavStates;
        this.items = list;
        this.extra = list2;
        this.navigator = navHostController;
        this.onToggle = favContent;
    }

    @Override
    public final Object invoke(Object value, Object value1, Object value2, Object value3) {
        // Only the two constructors set `kind`, to 0 or 1, so the default branch is reached only
        // by objects built with the second constructor.
        switch (kind) {
            case 0:
                {
                    c0_2 state = (c0_2) this.state;
                    List extraItems = (List) this.extra;
                    v7.c_2 toggle = (v7.c_2) this.onToggle;
                    F.d_2 lazyScope = (F.d_2) value;
                    int intValue = (Integer) value1;
                    m_2 composer = (m_2) value2;
                    // The second and fourth arguments are unboxed to `int`, so either being null
                    // throws NullPointerException before the item is built.
                    int intValue1 = (Integer) value3;
                    return HomeMagazineContentKt.buildMagazineItem(state, items, extraItems, favStates, toggle, activity, navigator, lazyScope, intValue, composer, intValue1);
                }
            // The three untyped fields are cast to the kind-1 types set by the second constructor:
            // callbacks, an int state holder and a MagazineListViewModel.
            default:
                {
                    u3.c_2 callbacks = (u3.c_2) this.state;
                    a0_2 extraState = (a0_2) this.extra;
                    MagazineListViewModel viewModel = (MagazineListViewModel) this.onToggle;
                    G.l_2 itemScope = (G.l_2) value;
                    int intValue = (Integer) value1;
                    m_2 composer = (m_2) value2;
                    int intValue1 = (Integer) value3;
                    return MagazinesListScreenKt.drawMagazineItem(callbacks, favStates, items, extraState, viewModel, activity, navigator, itemScope, intValue, composer, intValue1);
                }
        }
    }

    /**
     * Builds kind 1. It reuses `state`, `extra` and `onToggle` for different types, so adding a
     * field access in `invoke` must respect the kind-specific types.
     */
    public MagazineContentLambda(u3.c_2 magasCallbacks, UpdateFavStates updateFavStates, List list, a0_2 intStateHolder, MagazineListViewModel magasListViewModel, Activity activity, C_2 navHostController) {
        this.kind = 1;
        this.state = magasCallbacks;
        this.favStates = updateFavStates;
        this.items = list;
        this.extra = intStateHolder;
        this.onToggle = magasListViewModel;
        this.activity = activity;
        this.navigator = navHostController;
    }
}
