/*
 * Supplies form content that depends on a fixed visibility flag. invoke passes the flag, the
 * stored callback and the caller's l_2 scope, composer and change flags to visibleFormContent.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import G.l_2;

import Y.m_2;

import v7.a_2;
import v7.f_2;

public final class AuthorizationVisibleFunction implements f_2 {
    public final boolean visible;
    public final a_2 callback;

    /**
     * There is no variant field, so this class always targets that single function.
     */
    public AuthorizationVisibleFunction(a_2 callback, boolean visible) {
        this.visible = visible;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return AuthorizationEnterSmsCodeKt.visibleFormContent(this.visible, this.callback, (l_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
    }
}
