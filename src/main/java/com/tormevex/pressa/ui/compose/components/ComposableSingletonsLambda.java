/*
 * Dispatches a three-argument invoke to one of several fixed helpers, with mode as the only
 * captured data. Mode 0 treats its three arguments as H0.O_2, H0.L_2 and g1.a_2 values. Every
 * other mode treats them as a scope, a composer and an Integer changed value.
 */
package com.tormevex.pressa.ui.compose.components;

public final class ComposableSingletonsLambda implements v7.f_2 {
    public final int mode;

    @Override
    public final Object invoke(Object arg, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                // Despite their names, the second and third parameters here are not a composer and
                // changed flags. The third is cast, not unboxed.
                return AudioPlayerKt.measureWithTopPadding((H0.O_2) arg, (H0.L_2) composerArg, (g1.a_2) changedArg);
            case 1:
                return ComposableSingletons$AudioPlayerKt.playIconVisibility((s.u_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return ComposableSingletons$AudioPlayerKt.pauseIconVisibility((s.u_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
            case 3:
                return ComposableSingletons$CustomDialogsKt.errorButton((D.r0_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
            case 4:
                return ComposableSingletons$CustomDialogsKt.installUpdateButton((D.r0_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
            case 5:
                return ComposableSingletons$CustomDialogsKt.updateLaterButton((D.r0_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
            case 6:
                return ComposableSingletons$ToolbarKt.loginButtonAlt((D.r0_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
            // Mode 7 and every value not listed above reach loginButton.
            default:
                return ComposableSingletons$ToolbarKt.loginButton((D.r0_2) arg, (Y.m_2) composerArg, ((Integer) changedArg).intValue());
        }
    }

    public ComposableSingletonsLambda(int mode) {
        this.mode = mode;
    }
}
