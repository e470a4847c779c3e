package com.tormevex.pressa.ui.compose.screens.authorization;

import android.content.Context;

import v7.a_2;

/**
 * Zero-argument action that passes the context to one of two screen actions. Variant 0 selects the
 * first; any other value selects the second.
 */
public final class AuthorizationContextAction implements a_2 {
    public final int variant;
    public final Context context;

    public AuthorizationContextAction(Context context, int variant) {
        this.variant = variant;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AuthorizationScreenKt.contextAction(this.context);
            default:
                return AuthorizationScreenKt.contextActionSecond(this.context);
        }
    }
}
