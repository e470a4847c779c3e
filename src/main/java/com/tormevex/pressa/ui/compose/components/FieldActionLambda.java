/*
 * Lets a no-argument action be called with one M.c0_2 value, forwarding both to one of five
 * keyboard-action handlers picked by kind: four for the SMS and phone fields and one for the
 * generic text fields.
 */
package com.tormevex.pressa.ui.compose.components;

import M.c0_2;

public final class FieldActionLambda implements v7.c_2 {
    public final int kind;

    public final v7.a_2 action;

    public FieldActionLambda(int kind, v7.a_2 action) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                return CustomPhoneTextFieldKt.onSmsKeyboardAction(this.action, (c0_2) value);
            case 1:
                return CustomPhoneTextFieldKt.onSmsUnderlinedKeyboardAction(this.action, (c0_2) value);
            case 2:
                return CustomPhoneTextFieldKt.onPhoneKeyboardAction(this.action, (c0_2) value);
            case 3:
                return CustomPhoneTextFieldKt.onPhoneUnderlineKeyboardAction(this.action, (c0_2) value);
            // Kind 4 and every higher or negative kind reach the generic text field handler.
            default:
                return CustomTextFieldsKt.sendOnKeyboardAction(this.action, (c0_2) value);
        }
    }
}
