/*
 * Holds one shared composable lambda, built from MagazinePageOfflineLambda(4) during class
 * initialization, whose body draws the more icon. The static invoker runs the body with a caller's
 * composer and flags, and the getter returns the stored lambda.
 */
package com.tormevex.pressa.ui.compose.screens.newsReader;

import T.IconKt;

import Y.Composer;

import Y.ComposerImpl;

import com.tormevex.pressa.R;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageOfflineLambda;

import g0.ComposableLambdaImpl;

import g7.Unit;

import v7.Function2;

public final class ComposableSingletons$NewsMenuKt {
    public static final ComposableSingletons$NewsMenuKt INSTANCE = new ComposableSingletons$NewsMenuKt();

    private static Function2 lambda$424359888;

    static {
        MagazinePageOfflineLambda magazinePageOfflineLambda = new MagazinePageOfflineLambda(4);
        // The key equals the field's numeric suffix, 424359888.
        lambda$424359888 = new ComposableLambdaImpl(magazinePageOfflineLambda, false, 424359888);
    }

    public static Unit invokeLambda424359888(Composer composer, int changed) {
        return lambda_424359888$lambda$0(composer, changed);
    }

    private static final Unit lambda_424359888$lambda$0(Composer composer, int changed) {
        // The guard's second argument is false only when changed & 3 equals 2. For example,
        // changed = 2 gives false and changed = 1 gives true.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Composes the "more" icon, or skips the group when the composer allows it
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            // Unlike the back icons in the list screens, this call passes null as the content
            // description and r0.q_2.f where those pass 0L.
            IconKt.Icon(Q8.e_2.j(composerImpl, R.drawable.ic_more), null, null, r0.q_2.f, composerImpl, 3120, 4);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$424359888$app_mtsRelease() {
        return lambda$424359888;
    }
}
