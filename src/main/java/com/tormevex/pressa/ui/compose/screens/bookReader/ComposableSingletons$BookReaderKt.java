/*
 * Keeps four shared composable values for the book reader, each built once at class load by
 * wrapping a numbered ComposableSingletonLambda in d_2. Four public static entries run the
 * matching private bodies directly. Each body checks the low bits of $changed through the
 * composer, then either passes a value loaded by Q8.e_2.j from a drawable resource to q0_2.a, or
 * calls R. The bodies differ only in the drawable, the third and fourth arguments, and the
 * trailing integer pair.
 */
package com.tormevex.pressa.ui.compose.screens.bookReader;

import T.q0_2;

import androidx.compose.runtime.Composer;

import com.tormevex.pressa.R;
import com.tormevex.pressa.ui.compose.screens.articleReader.ComposableSingletonLambda;

import g0.d_2;

import k0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$BookReaderKt {
    public static final ComposableSingletons$BookReaderKt INSTANCE = new ComposableSingletons$BookReaderKt();

    /**
     * Indices 7 to 10 used here are distinct from the 6 used for book details and the 11 and 12
     * used for bookmarks.
     */
    private static Function2 lambda$795579279 = new d_2(new ComposableSingletonLambda(7), false, 795579279);

    private static Function2 _lambda$_793227848 = new d_2(new ComposableSingletonLambda(8), false, -793227848);

    private static Function2 _lambda$_590617092 = new d_2(new ComposableSingletonLambda(9), false, -590617092);

    private static Function2 _lambda$_540887131 = new d_2(new ComposableSingletonLambda(10), false, -540887131);

    /**
     * Each public entry calls its private body directly rather than going through the d_2 value
     * stored in the fields.
     */
    public static Unit tintedBackIconContent(Composer $composer, int $changed) {
        return lambda_795579279$lambda$0($composer, $changed);
    }

    public static Unit loadBookIconContent(Composer $composer, int $changed) {
        return lambda__793227848$lambda$1($composer, $changed);
    }

    public static Unit backIconContent(Composer $composer, int $changed) {
        return lambda__590617092$lambda$2($composer, $changed);
    }

    public static Unit rotatedBackIconContent(Composer $composer, int $changed) {
        return lambda__540887131$lambda$3($composer, $changed);
    }

    private static final Unit lambda_795579279$lambda$0(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        // For $changed = 2 the second argument is false, and for 0, 1 or 3 it is true. O's result
        // decides whether the q0_2.a call runs or R runs instead.
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            // This is the only body in this class that passes r0.q_2.b as the fourth argument
            // instead of 0L.
            q0_2.a(Q8.e_2.j(composerImpl, R.drawable.ic_back), "", null, r0.q_2.b, composerImpl, 3120, 4);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__540887131$lambda$3(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            // Passes the result of S5.b_2.v(o_2.b, 180.0f) as the third argument where the other
            // bodies pass null, and passes 0L as the fourth.
            q0_2.a(Q8.e_2.j(composerImpl, R.drawable.ic_back), "", S5.b_2.v(o_2.b, 180.0f), 0L, composerImpl, 432, 8);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__590617092$lambda$2(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            // Uses the same drawable as the other two ic_back bodies, but with null and 0L, and
            // with the trailing pair 48, 12.
            q0_2.a(Q8.e_2.j(composerImpl, R.drawable.ic_back), "", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__793227848$lambda$1(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            // Matches backIconContent's body except that it loads ic_load_book.
            q0_2.a(Q8.e_2.j(composerImpl, R.drawable.ic_load_book), "", null, 0L, composerImpl, 48, 12);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static instance, so repeated calls yield the same object.
     */
    public final Function2 getLambda$_540887131$app_mtsRelease() {
        return _lambda$_540887131;
    }

    public final Function2 getLambda$_590617092$app_mtsRelease() {
        return _lambda$_590617092;
    }

    public final Function2 getLambda$_793227848$app_mtsRelease() {
        return _lambda$_793227848;
    }

    public final Function2 getLambda$795579279$app_mtsRelease() {
        return lambda$795579279;
    }
}
