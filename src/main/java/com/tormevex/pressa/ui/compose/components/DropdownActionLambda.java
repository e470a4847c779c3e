/*
 * Captures an item text and two c0_2 slots, and on a no-argument invoke reports the click to
 * SimpleExposedDropdownKt as either a plain dropdown item or a radio item, chosen by kind.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class DropdownActionLambda implements v7.a_2 {
    public final int kind;

    public final c0_2 leadingSlot;

    public final String text;

    public final c0_2 trailingSlot;

    public DropdownActionLambda(String text, c0_2 leadingSlot, c0_2 trailingSlot, int kind) {
        super();
        this.kind = kind;
        this.text = text;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0:
                return SimpleExposedDropdownKt.onDropdownItemClick(this.leadingSlot, this.trailingSlot, this.text);
            // Any kind other than 0 is handled as a radio item click.
            default:
                return SimpleExposedDropdownKt.onRadioItemClick(this.leadingSlot, this.trailingSlot, this.text);
        }
    }
}
