/*
 * Turns a single captured object into a no-argument callback. Kinds 0 to 2 each pass `target` to a
 * different focus-moving call, and any other kind treats it as a Context for opening the terms
 * screen.
 */
package com.tormevex.pressa.ui.compose.screens.feedBack;

import android.content.Context;

import p0.h_2;
import v7.a_2;

public final class FeedBackNoArgLambda implements a_2 {
    public final int kind;
    public final Object target;

    public FeedBackNoArgLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return FeedBackScreenKt.moveFocusToNextField((h_2) target);
            case 1:
                return FeedBackScreenKt.moveFocusToNext((h_2) target);
            case 2:
                return FeedBackScreenKt.moveFocusToNextPhone((h_2) target);
            // `target` must be a Context here, while kinds 0 to 2 need an `h_2`, so the kind and
            // target type must be chosen together.
            default:
                return FeedBackScreenKt.openTermsActivity((Context) target);
        }
    }
}
