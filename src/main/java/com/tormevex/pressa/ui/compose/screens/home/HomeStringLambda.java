/*
 * Captures a String in a no-argument callback that either checks it with one of two `isFreeLabel`
 * calls or wraps it in a new `u_2`.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import p3.u_2;

import v7.a_2;

public final class HomeStringLambda implements a_2 {
    public final int kind;
    public final String text;

    public HomeStringLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomeMagazineContentKt.isFreeLabel(text);
            case 1:
                return HomeMagazineEmptyContentKt.isFreeLabel(text);
            // A fresh `u_2` is built on every call, so successive calls never return the same
            // instance.
            default:
                return new u_2(text);
        }
    }
}
