/*
 * Holds one shared composable lambda, built from NewsBackLambda(8) when the class is initialized,
 * whose body draws the back icon. Code outside the class reaches the body through the static
 * invoker and reaches the lambda object through the getter.
 */
package com.tormevex.pressa.ui.compose.screens.newsList;

import H7.NewsBackLambda;

import T.IconKt;

import Y.Composer;

import Y.ComposerImpl;

import com.tormevex.pressa.R;

import g0.ComposableLambdaImpl;

import g7.Unit;

import v7.Function2;

public final class ComposableSingletons$NewsListScreenKt {
    public static final ComposableSingletons$NewsListScreenKt INSTANCE = new ComposableSingletons$NewsListScreenKt();

    private static Function2 lambda$2018908485;

    static {
        NewsBackLambda newsBackLambda = new NewsBackLambda(8);
        // The key passed here is the number in the field name, 2018908485.
        lambda$2018908485 = new ComposableLambdaImpl(newsBackLambda, false, 2018908485);
    }

    public static Unit invokeLambda2018908485(Composer composer, int changed) {
        return lambda_2018908485$lambda$0(composer, changed);
    }

    private static final Unit lambda_2018908485$lambda$0(Composer composer, int changed) {
        // With changed = 2 or 6 the guard's second argument is false. With 0, 1 or 3 it is true.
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
     * The field is assigned only in the static block, so repeated calls return one instance.
     */
    public final Function2 getLambda$2018908485$app_mtsRelease() {
        return lambda$2018908485;
    }
}
