/*
 * Holds four shared composable lambdas. Each is created once during class initialization from
 * MagazinePageOfflineLambda with an argument from 5 to 8 and its own integer key. All four private
 * bodies make the same N1_2.a call with the same arguments, so each lambda draws identical
 * content. Public static invokers forward to the bodies, and the getters return the stored
 * instances.
 */
package com.tormevex.pressa.ui.compose.screens.player;

import T.N1_2;

import Y.Composer;

import Y.ComposerImpl;

import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageOfflineLambda;

import g0.ComposableLambdaImpl;

import g7.Unit;

import k0.o_2;

import v7.Function2;

public final class ComposableSingletons$PlayerKt {
    public static final ComposableSingletons$PlayerKt INSTANCE = new ComposableSingletons$PlayerKt();

    /**
     * A field name shows its key, and a leading underscore before the digits stands for a minus
     * sign. For example, _lambda$_1696769079 holds key -1696769079, while lambda$114701554 holds a
     * positive key.
     */
    private static Function2 _lambda$_1696769079;
    private static Function2 _lambda$_80014846;
    private static Function2 lambda$114701554;
    private static Function2 _lambda$_1395753761;

    static {
        // Each field is assigned only in this block, so all later getter calls see the same four
        // instances.
        MagazinePageOfflineLambda magazinePageOfflineLambda = new MagazinePageOfflineLambda(5);
        _lambda$_1696769079 = new ComposableLambdaImpl(magazinePageOfflineLambda, false, -1696769079);
        _lambda$_80014846 = new ComposableLambdaImpl(new MagazinePageOfflineLambda(6), false, -80014846);
        lambda$114701554 = new ComposableLambdaImpl(new MagazinePageOfflineLambda(7), false, 114701554);
        _lambda$_1395753761 = new ComposableLambdaImpl(new MagazinePageOfflineLambda(8), false, -1395753761);
    }

    /**
     * Each invoker takes a composer and change flags and returns the Unit from the body with the
     * matching number. The invokers are listed in a different order from the fields.
     */
    public static Unit invokeLambda114701554(Composer composer, int changed) {
        return lambda_114701554$lambda$2(composer, changed);
    }

    public static Unit invokeLambda_80014846(Composer composer, int changed) {
        return lambda__80014846$lambda$1(composer, changed);
    }

    public static Unit invokeLambda_1696769079(Composer composer, int changed) {
        return lambda__1696769079$lambda$0(composer, changed);
    }

    public static Unit invokeLambda_1395753761(Composer composer, int changed) {
        return lambda__1395753761$lambda$3(composer, changed);
    }

    /**
     * The guard's second argument is false only when the low two bits of changed equal 2. For
     * example, changed = 6 gives 6 & 3 = 2 and so false, while changed = 1 gives true. Bit 0 of
     * changed goes in as the first argument.
     */
    private static final Unit lambda_114701554$lambda$2(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Runs the content only when the composer cannot skip the group
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            N1_2.a(androidx.compose.foundation.layout.c_2.j(o_2.b, 20), r0.q_2.b, 2, 0L, 0, composerImpl, 438);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * The arguments here are identical to those in the other three bodies. Changing one body alone
     * makes that lambda's content differ from the rest.
     */
    private static final Unit lambda__80014846$lambda$1(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Runs the content only when the composer cannot skip the group
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            N1_2.a(androidx.compose.foundation.layout.c_2.j(o_2.b, 20), r0.q_2.b, 2, 0L, 0, composerImpl, 438);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    private static final Unit lambda__1395753761$lambda$3(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Runs the content only when the composer cannot skip the group
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            N1_2.a(androidx.compose.foundation.layout.c_2.j(o_2.b, 20), r0.q_2.b, 2, 0L, 0, composerImpl, 438);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * This body backs the lambda built first in the static block, from
     * MagazinePageOfflineLambda(5).
     */
    private static final Unit lambda__1696769079$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Runs the content only when the composer cannot skip the group
        if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
            N1_2.a(androidx.compose.foundation.layout.c_2.j(o_2.b, 20), r0.q_2.b, 2, 0L, 0, composerImpl, 438);
        } else {
            composerImpl.R();
        }
        return Unit.INSTANCE;
    }

    /**
     * Getter names drop the field's leading underscore but keep $_ for negative keys, as in
     * getLambda$_80014846.
     */
    public final Function2 getLambda$114701554$app_mtsRelease() {
        return lambda$114701554;
    }

    public final Function2 getLambda$_80014846$app_mtsRelease() {
        return _lambda$_80014846;
    }

    public final Function2 getLambda$_1696769079$app_mtsRelease() {
        return _lambda$_1696769079;
    }

    public final Function2 getLambda$_1395753761$app_mtsRelease() {
        return _lambda$_1395753761;
    }
}
