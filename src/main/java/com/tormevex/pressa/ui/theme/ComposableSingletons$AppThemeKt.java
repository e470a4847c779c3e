/*
 * Holds one shared lambda object in a static field, created once when the class loads and returned
 * by a getter, plus a static render body that emits no content. Both static members need no
 * instance; INSTANCE exists as the single shared object of the class.
 */
package com.tormevex.pressa.ui.theme;

import Y.m_2;

import g0.d_2;

import g7.q_2;

import v7.e_2;

public final class ComposableSingletons$AppThemeKt {
    public static final ComposableSingletons$AppThemeKt INSTANCE = new ComposableSingletons$AppThemeKt();
    /**
     * Built once at class load and reused on every getter call; the number passed last to the
     * constructor is the same one that appears in the field and getter names.
     */
    private static e_2 _lambda$_394732123 = new d_2(new com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageOfflineLambda(14), false, -394732123);

    public static q_2 createThemeLambda(m_2 composer, int changed) {
        return renderThemeLambda(composer, changed);
    }

    // Renders no content; only skips to the group end when the composer allows it
    private static final q_2 renderThemeLambda(m_2 composer, int changed) {
        // skip is false only when the low two bits of changed equal 2; for example, changed 2
        // gives false and changed 3 gives true.
        boolean skip = (changed & 3) != 2;
        int bit = changed & 1;
        Y.q_2 impl = (Y.q_2) composer;
        // Both outcomes end at the same return, so the result is q_2.a whether or not R runs.
        if (!impl.O(bit, skip)) {
            impl.R();
        }
        return q_2.a;
    }

    public final e_2 getLambda$_394732123$app_mtsRelease() {
        return _lambda$_394732123;
    }
}
