/*
 * Captures a boolean and a kind and, on each no-argument invoke, has CustomPhoneTextFieldKt build
 * a visibility state from that boolean.
 */
package com.tormevex.pressa.ui.compose.components;

public final class BooleanActionLambda implements v7.a_2 {
    public final boolean enabled;

    public final int kind;

    public BooleanActionLambda(int kind, boolean enabled) {
        super();
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return CustomPhoneTextFieldKt.createUnderlinedVisibilityState(this.enabled);
            // Any kind other than 0 selects the SMS variant.
            default:
                return CustomPhoneTextFieldKt.createSmsVisibilityState(this.enabled);
        }
    }
}
