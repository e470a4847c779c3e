/*
 * Defers a call on a stored h_2 requester. It goes to requesterAction when the variant is 0 and to
 * requesterActionSecond otherwise, both in AuthorizationEnterSmsCodeKt.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import p0.h_2;

import v7.a_2;

public final class AuthorizationStateAction implements a_2 {
    public final int variant;
    public final h_2 requester;

    /**
     * The requester is held by reference, so every invoke acts on the same object.
     */
    public AuthorizationStateAction(h_2 requester, int variant) {
        this.variant = variant;
        this.requester = requester;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AuthorizationEnterSmsCodeKt.requesterAction(this.requester);
            default:
                return AuthorizationEnterSmsCodeKt.requesterActionSecond(this.requester);
        }
    }
}
