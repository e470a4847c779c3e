/*
 * Holds one shared composable value for the book details screen, built once at class load by
 * wrapping ComposableSingletonLambda(6) in d_2. A public static dividerContent entry runs the
 * private body with the caller's composer.
 */
package com.tormevex.pressa.ui.compose.screens.bookDetails;

import T.N1_2;

import androidx.compose.runtime.Composer;

import com.tormevex.pressa.ui.compose.screens.articleReader.ComposableSingletonLambda;

import g0.d_2;

import k0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BookDeatilsScreenKt {
    public static final ComposableSingletons$BookDeatilsScreenKt INSTANCE = new ComposableSingletons$BookDeatilsScreenKt();

    private static Function2 lambda$717439344 = new d_2(new ComposableSingletonLambda(6), false, 717439344);

    public static Unit dividerContent(Composer $composer, int $changed) {
        return lambda_717439344$lambda$0($composer, $changed);
    }

    private static final Unit lambda_717439344$lambda$0(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        // Only the low two bits of $changed feed this check. For $changed = 2 the second argument
        // is false, and for 0, 1 or 3 it is true. O's result decides whether N1_2.a runs or R is
        // called.
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            N1_2.a(androidx.compose.foundation.layout.c_2.j(o_2.b, 20), r0.q_2.b, 2, 0L, 0, composerImpl, 438);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the static instance, so every caller gets the same object.
     */
    public final Function2 getLambda$717439344$app_mtsRelease() {
        return lambda$717439344;
    }
}
