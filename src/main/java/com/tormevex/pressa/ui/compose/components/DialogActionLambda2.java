/*
 * Wraps a captured c0_2, a v7.a_2 callback and an int flags value in a two-argument v7.e_2 that
 * restarts one of two dialogs in CustomDialogsKt. The caller supplies a Y.m_2 and a boxed int;
 * both are passed on unchanged.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class DialogActionLambda2 implements v7.e_2 {
    public final int kind;
    public final c0_2 composer;
    public final v7.a_2 callback;
    public final int flags;

    public DialogActionLambda2(c0_2 composer, v7.a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.composer = composer;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Y.m_2 composer = (Y.m_2) arg1;
        int intValue = ((Number) arg2).intValue();
        // Kind 0 restarts the first-state dialog; every other value restarts the second-state one.
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.restartFirstStateDialog(this.composer, this.callback, this.flags, composer, intValue);
            default:
                return CustomDialogsKt.restartSecondStateDialog(this.composer, this.callback, this.flags, composer, intValue);
        }
    }
}
