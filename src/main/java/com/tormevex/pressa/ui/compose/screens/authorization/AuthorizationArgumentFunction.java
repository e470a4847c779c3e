/*
 * Bridges a three-argument invoke to one of two content builders in AuthorizationEnterSmsCodeKt.
 * Variant 0 treats the stored target as an AuthorizationViewModel and the first argument as u_2,
 * while any other variant treats them as c0_2 and l_2. The composer and Integer change flags pass
 * through in both cases.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import G.l_2;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.viewModels.AuthorizationViewModel;

import s.u_2;

import v7.f_2;

public final class AuthorizationArgumentFunction implements f_2 {
    public final int variant;
    public final Object target;

    /**
     * Nothing checks the target against the variant here, so a mismatch shows up as
     * ClassCastException in invoke.
     */
    public AuthorizationArgumentFunction(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return AuthorizationEnterSmsCodeKt.viewModelBoxContent((AuthorizationViewModel) this.target, (u_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            default:
                return AuthorizationEnterSmsCodeKt.stateFormContent((c0_2) this.target, (l_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
