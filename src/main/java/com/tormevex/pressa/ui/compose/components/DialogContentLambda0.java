/*
 * Keeps a c0_2 and an i_2 host in a no-argument v7.a_2 whose invoke runs one of two launcher-click
 * handlers in CustomDialogsKt, picked by the kind.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import e.i_2;

public final class DialogContentLambda0 implements v7.a_2 {
    public final int kind;
    public final c0_2 composer;
    public final i_2 host;

    public DialogContentLambda0(c0_2 composer, i_2 host, int kind) {
        this.kind = kind;
        this.composer = composer;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects the first handler; any other value selects the second.
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.onFirstLauncherClick(this.composer, this.host);
            default:
                return CustomDialogsKt.onSecondLauncherClick(this.composer, this.host);
        }
    }
}
