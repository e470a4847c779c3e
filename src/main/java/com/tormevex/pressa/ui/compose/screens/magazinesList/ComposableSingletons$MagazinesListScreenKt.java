/*
 * Holds one shared composable lambda that draws the back icon through IconKt.Icon. The lambda is
 * built once, when the class is initialized, and each getter call returns that same object. The
 * static invoker passes its composer and change flags to the private body, so code outside this
 * class can run the body directly.
 */
package com.tormevex.pressa.ui.compose.screens.magazinesList;

import T.IconKt;

import Y.Composer;

import Y.ComposerImpl;

import com.tormevex.pressa.R;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageOfflineLambda;

import g0.ComposableLambdaImpl;

import g7.Unit;

import v7.Function2;

public final class ComposableSingletons$MagazinesListScreenKt {
    public static final ComposableSingletons$MagazinesListScreenKt INSTANCE = new ComposableSingletons$MagazinesListScreenKt();

    private static Function2 lambda$74558735;

    static {
        MagazinePageOfflineLambda magazinePageOfflineLambda = new MagazinePageOfflineLambda(3);
        // The integer key given here matches the number in the field name, 74558735, and false is
        // passed as the second argument.
        lambda$74558735 = new ComposableLambdaImpl(magazinePageOfflineLambda, false, 74558735);
    }

    public static Unit invokeLambda74558735(Composer composer, int changed) {
        return lambda_74558735$lambda$0(composer, changed);
    }

    private static final Unit lambda_74558735$lambda$0(Composer composer, int changed) {
        // The second argument of the guard below is false only when the low two bits of changed
        // equal 2. For example, changed = 2 or 6 gives false, while changed = 3 gives 3 & 3 = 3
        // and so true.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Composes the back icon, or skips the group when the composer allows it
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(Q8.e_2.j(composerImpl, R.drawable.ic_back), "", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * The field is set only in the static block, so every call returns the same instance.
     */
    public final Function2 getLambda$74558735$app_mtsRelease() {
        return lambda$74558735;
    }
}
