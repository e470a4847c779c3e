/*
 * Dispatches a four-argument invoke (an l_2 scope, an Integer index, an m_2 and an Integer flag
 * set) to one of three grid item renderers: an issue item, a bookmark item or an offline item.
 * Four Object slots hold the captured values, and each branch casts them to the types its renderer
 * takes. If the slot contents do not match the variant, invoke throws ClassCastException.
 */
package com.tormevex.pressa.ui.compose.screens.magazineDetails;

import G.F_2;
import G.l_2;

import Y.m_2;

import android.app.Activity;
import android.content.Context;

import com.tormevex.pressa.data.local.states.MagBookMarkState;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileBookMarksKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileOfflineKt;
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel;

import java.util.List;

import p3.C_2;
import p3.o_2;

public final class MultiScreenComposable implements v7.g_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiScreenComposable(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // v7.g_2
    public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object flagsObj) {
        int i = this.variant;
        Object first = this.first;
        Object second = this.second;
        Object third = this.third;
        Object fourth = this.fourth;
        l_2 lazyGridItemScope = (l_2) scopeObj;
        int intValue = ((Integer) indexObj).intValue();
        m_2 composer = (m_2) composerObj;
        int intValue2 = ((Integer) flagsObj).intValue();
        // Variants 0 and 1 re-box the index with Integer.valueOf, while the default branch passes
        // it as an int. The default branch also handles any value other than 0 or 1 given to the
        // first constructor.
        switch (i) {
            case 0:
                return MagazineDetailsKt.populateIssueItem((u3.c_2) first, (List) second, (Activity) third, (C_2) fourth, lazyGridItemScope, Integer.valueOf(intValue), composer, intValue2);
            case 1:
                return ProfileBookMarksKt.renderMagazineBookmarkItem((MagBookMarkState) first, (F_2) second, (o_2) third, (ProfileBookMarkViewModel) fourth, lazyGridItemScope, Integer.valueOf(intValue), composer, intValue2);
            default:
                return ProfileOfflineKt.populateGridItem((List) second, (C_2) fourth, (ProfileOfflineViewModel) first, (Context) third, lazyGridItemScope, intValue, composer, intValue2);
        }
    }

    /**
     * Fixes variant 2 and spreads its arguments across the slots. For example, new
     * MultiScreenComposable(list, nav, vm, ctx) stores vm in first, list in second, ctx in third
     * and nav in fourth. The default branch of invoke then reads them back as second, fourth,
     * first, third, which restores the original order.
     */
    public MultiScreenComposable(List list, C_2 navHostController, ProfileOfflineViewModel viewModel, Context context) {
        this.variant = 2;
        this.second = list;
        this.fourth = navHostController;
        this.first = viewModel;
        this.third = context;
    }
}
