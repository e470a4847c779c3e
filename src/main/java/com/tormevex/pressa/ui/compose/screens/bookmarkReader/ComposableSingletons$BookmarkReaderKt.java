/*
 * Keeps two shared composable values for the bookmark reader, built once at class load from
 * ComposableSingletonLambda indices 11 and 12, and two public static entries that run the matching
 * private bodies directly. Both bodies load a drawable through Q8.e_2.j, take r0.q_2.f and the
 * result of c_2.j(o_2.b, 20), and pass them to q0_2.a. The only difference between them is the
 * drawable: ic_delete or ic_back.
 */
package com.tormevex.pressa.ui.compose.screens.bookmarkReader;

import T.q0_2;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.runtime.Composer;

import com.tormevex.pressa.R;
import com.tormevex.pressa.ui.compose.screens.articleReader.ComposableSingletonLambda;

import g0.d_2;

import k0.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w0.b_2;

public final class ComposableSingletons$BookmarkReaderKt {
    public static final ComposableSingletons$BookmarkReaderKt INSTANCE = new ComposableSingletons$BookmarkReaderKt();

    private static Function2 _lambda$_1099752915 = new d_2(new ComposableSingletonLambda(11), false, -1099752915);

    private static Function2 _lambda$_1085557802 = new d_2(new ComposableSingletonLambda(12), false, -1085557802);

    /**
     * The entry names do not follow field order: deleteIconContent runs lambda$1, and
     * backIconContent runs lambda$0.
     */
    public static Unit deleteIconContent(Composer $composer, int $changed) {
        return lambda__1085557802$lambda$1($composer, $changed);
    }

    public static Unit backIconContent(Composer $composer, int $changed) {
        return lambda__1099752915$lambda$0($composer, $changed);
    }

    private static final Unit lambda__1085557802$lambda$1(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        // When the low bits of $changed are 2 the second argument is false, and any other pattern
        // gives true. O's result picks between the q0_2.a call and R.
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            b_2 painter = Q8.e_2.j(composerImpl, R.drawable.ic_delete);
            long tint = r0.q_2.f;
            // Unlike the book reader icons, these pass null as the second argument instead of an
            // empty string, and 0 as the last.
            q0_2.a(painter, null, c_2.j(o_2.b, 20), tint, composerImpl, 3504, 0);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1099752915$lambda$0(Composer $composer, int $changed) {
        Y.q_2 composerImpl = (Y.q_2) $composer;
        if (composerImpl.O($changed & 1, ($changed & 3) != 2)) {
            b_2 painter = Q8.e_2.j(composerImpl, R.drawable.ic_back);
            long tint = r0.q_2.f;
            q0_2.a(painter, null, c_2.j(o_2.b, 20), tint, composerImpl, 3504, 0);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter returns its static instance, so all callers share one object.
     */
    public final Function2 getLambda$_1085557802$app_mtsRelease() {
        return _lambda$_1085557802;
    }

    public final Function2 getLambda$_1099752915$app_mtsRelease() {
        return _lambda$_1099752915;
    }
}
