/*
 * Keeps one static v7.e_2, built once from a MagazinePageOfflineLambda with kind 11 and returned
 * by the getter, alongside a static content$Lambda entry that runs the private composable body and
 * returns q_2.a.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import T.N1_2;

import Y.m_2;

import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageOfflineLambda;

import g7.q_2;

import k0.o_2;

public final class ComposableSingletons$MagazineSearchItemKt {
    public static final ComposableSingletons$MagazineSearchItemKt INSTANCE = new ComposableSingletons$MagazineSearchItemKt();
    private static v7.e_2 lambda$1192275147 = new g0.d_2(new MagazinePageOfflineLambda(11), false, 1192275147);

    public static q_2 content$Lambda(m_2 composer, int changed) {
        return lambda_1192275147$lambda$0(composer, changed);
    }

    private static final q_2 lambda_1192275147$lambda$0(m_2 composer, int changed) {
        // The flag is false only when the low two bits of changed equal 2. For example, changed 2
        // or 6 gives false, while 0, 1 or 3 gives true.
        boolean shouldRun = (changed & 3) != 2;
        int skipFlag = changed & 1;
        Y.q_2 composerImpl = (Y.q_2) composer;
        // Skips the body when nothing changed since the last composition.
        if (composerImpl.O(skipFlag, shouldRun)) {
            // Every argument is fixed except the composer passed in by the caller.
            N1_2.a(androidx.compose.foundation.layout.c_2.j(o_2.b, 20), r0.q_2.b, 2, 0L, 0, composerImpl, 438);
        } else {
            composerImpl.R();
        }
        // Returns the shared q_2.a value whichever branch ran.
        return q_2.a;
    }

    public final v7.e_2 getLambda$1192275147$app_mtsRelease() {
        return lambda$1192275147;
    }
}
