/*
 * Draws a loader in the theme's accent colour and registers a restart lambda that calls it again
 * through restartSimpleLoader. Bit 1 of i2 marks the modifier as defaulted, and i carries the
 * caller's bits about it.
 */
package com.tormevex.pressa.ui.compose.components;

import T.N1_2;

import com.tormevex.pressa.ui.theme.AppTheme;

import k0.r_2;

public final class SimpleLoaderKt {
    public static final void SimpleLoader(r_2 modifier, Y.m_2 composer, int i, int i2) {
        int i3;
        Y.q_2 composerImpl = (Y.q_2) composer;
        // The integer is passed as given and must stay unchanged.
        composerImpl.Z(1263129384);
        // Defaulted modifier: bits 2 and 4 are both set. With i = 0 this gives i3 = 6, so (i3 & 3)
        // == 2.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 6) == 0) {
            // Otherwise the answer of g(modifier) adds 4 or 2. With i = 0 and g true, i3 = 4, so
            // (i3 & 3) != 2 and the body runs.
            i3 = i | (composerImpl.g(modifier) ? 4 : 2);
        } else {
            i3 = i;
        }
        // When O returns false the drawing is skipped and R is called instead.
        if (composerImpl.O(i3 & 1, (i3 & 3) != 2)) {
            if ((i2 & 1) != 0) {
                modifier = k0.o_2.b;
            }
            AppTheme appTheme = AppTheme.INSTANCE;
            // Only the modifier bits (i3 & 14) go on; 384 is ORed in, so i3 = 4 gives 388.
            N1_2.a(modifier, appTheme.getColors(composerImpl, 6).getAccent_0d7_KjU(), 2, 0L, 0, composerImpl, (i3 & 14) | 384);
        } else {
            composerImpl.R();
        }
        Y.t0_2 scopeUpdateHolder = composerImpl.t();
        if (scopeUpdateHolder != null) {
            // The lambda captures the modifier after any default was swapped in, along with the
            // original i and i2.
            scopeUpdateHolder.d = new LoaderContentLambda(modifier, i, i2, 1);
        }
    }

    // Re-runs the loader when its recompose scope restarts.
    private static final g7.q_2 simpleLoaderRestart(r_2 modifier, int i, int i2, Y.m_2 composer, int changed) {
        // Bit 1 is ORed into i before re-entry; i2 is passed back unchanged, so a defaulted
        // modifier is defaulted again.
        SimpleLoader(modifier, composer, Y.c_2.B(i | 1), i2);
        return g7.q_2.a;
    }

    public static g7.q_2 restartSimpleLoader(r_2 modifier, int i, int i2, Y.m_2 composer, int changed) {
        return simpleLoaderRestart(modifier, i, i2, composer, changed);
    }
}
