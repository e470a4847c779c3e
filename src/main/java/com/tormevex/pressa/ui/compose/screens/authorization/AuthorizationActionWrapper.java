/*
 * Defers a call on one stored a_2 callback, dispatched by variant. Variant 0 goes to
 * AuthorizationEnterSmsCodeKt.wrapCallback, 1 to AuthorizationFailedKt.failedAction, and any other
 * value to AuthorizationScreenKt.screenAction.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import v7.a_2;

public final class AuthorizationActionWrapper implements a_2 {
    public final int variant;
    public final a_2 callback;

    public AuthorizationActionWrapper(int variant, a_2 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AuthorizationEnterSmsCodeKt.wrapCallback(this.callback);
            case 1:
                return AuthorizationFailedKt.failedAction(this.callback);
            default:
                return AuthorizationScreenKt.screenAction(this.callback);
        }
    }
}
