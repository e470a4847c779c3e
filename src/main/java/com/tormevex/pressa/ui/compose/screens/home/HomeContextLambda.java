/*
 * Captures a Context in a no-argument callback that opens the home or profile policy and terms
 * pages, or passes the Context to `g_2.j` for any other kind.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import android.content.Context;

import com.tormevex.pressa.ui.compose.screens.profile.ProfileDetailsKt;

import v7.a_2;

import z4.g_2;

public final class HomeContextLambda implements a_2 {
    public final int kind;
    public final Context context;

    public HomeContextLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomeScreenKt.openPolicy(context);
            case 1:
                return HomeScreenKt.openTerms(context);
            case 2:
                return ProfileDetailsKt.openPolicy(context);
            case 3:
                return ProfileDetailsKt.openTerms(context);
            // Every kind outside 0 to 3, including negatives, falls through to this call.
            default:
                return g_2.j(context);
        }
    }
}
