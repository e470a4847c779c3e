/*
 * Binds a c0_2 into a one-argument v7.c_2 whose invoke forwards the argument to one of six
 * handlers for dialog images, auto-resizing text drawing or dropdown expansion. Kinds 3 and above
 * unbox the argument as a Boolean, so a null there throws NullPointerException.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class ValueChangeLambda1 implements v7.c_2 {
    public final int kind;
    public final c0_2 composer;

    public ValueChangeLambda1(c0_2 composer, int i) {
        this.kind = i;
        this.composer = composer;
    }

    @Override
    public final Object invoke(Object arg) {
        // 0 and 1 cast the argument to q0.b_2, 2 casts it to t0.c_2, and 3, 4 and any other value
        // cast it to Boolean.
        switch (this.kind) {
            case 0:
                return CustomDialogsKt$CustomDialog$4$1$1.handle(this.composer, (q0.b_2) arg);
            case 1:
                return CustomDialogsKt$ImagePickerDialogUI$1$1.handle(this.composer, (q0.b_2) arg);
            case 2:
                return AutoResizebleTextKt.drawIfReady(this.composer, (t0.c_2) arg);
            case 3:
                return ExposedDropdownKt.setExpanded(this.composer, ((Boolean) arg).booleanValue());
            case 4:
                return ExposedDropdownKt.setMenuExpanded(this.composer, ((Boolean) arg).booleanValue());
            // Every unmatched kind ends here and sets the simple dropdown's expanded flag.
            default:
                return SimpleExposedDropdownKt.setExpanded(this.composer, ((Boolean) arg).booleanValue());
        }
    }
}
