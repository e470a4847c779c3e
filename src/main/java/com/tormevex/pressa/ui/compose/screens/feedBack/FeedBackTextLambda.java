/*
 * Wraps a captured object in a one-argument callback. Kinds 0 to 3 store the incoming String in
 * one of four feedback fields held by `target`, and any other kind passes the argument to a
 * focus-clearing call.
 */
package com.tormevex.pressa.ui.compose.screens.feedBack;

import Y.c0_2;

import p0.h_2;

import q0.b_2;

import v7.c_2;

public final class FeedBackTextLambda implements c_2 {
    public final int kind;
    public final Object target;

    public FeedBackTextLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return FeedBackScreenKt.setEmailValue((c0_2) target, (String) value);
            case 1:
                return FeedBackScreenKt.setPhoneValue((c0_2) target, (String) value);
            case 2:
                return FeedBackScreenKt.setMessageValue((c0_2) target, (String) value);
            case 3:
                return FeedBackScreenKt.setNameValue((c0_2) target, (String) value);
            // Any kind above 3, or below 0, expects `target` to be an `h_2` and the argument a
            // `b_2` rather than a String.
            default:
                return FeedBackScreenKt$FeedBackScreen$2$1$1.clearFocus((h_2) target, (b_2) value);
        }
    }
}
