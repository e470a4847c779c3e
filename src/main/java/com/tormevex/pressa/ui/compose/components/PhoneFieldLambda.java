/*
 * Holds the enabled flag, the label and a c0_2 state for the SMS field and, when invoked with a
 * composer and flags, renders either the password field for kind 0 or its visibility toggle for
 * any other kind from those same three values.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class PhoneFieldLambda implements v7.e_2 {
    public final boolean enabled;

    public final int kind;

    public final String label;

    public final c0_2 state;

    public PhoneFieldLambda(boolean enabled, String label, c0_2 state, int kind) {
        super();
        this.kind = kind;
        this.enabled = enabled;
        this.label = label;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return CustomPhoneTextFieldKt.renderSmsPasswordField(this.enabled, this.label, this.state, (Y.m_2) composer, (Integer) flags);
            default:
                return CustomPhoneTextFieldKt.renderSmsPasswordToggle(this.enabled, this.label, this.state, (Y.m_2) composer, (Integer) flags);
        }
    }
}
