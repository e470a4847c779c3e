/*
 * Pairs a block with a c0_2 state and, on each two-argument invoke, draws one of four select-all
 * style elements from ExposedDropdownKt. Every target receives the block, the state, the composer
 * and the changed flags, in that order.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class ExposedDropdownContentLambda implements v7.e_2 {
    public final int mode;
    public final v7.a_2 block;
    public final c0_2 mutableState;

    /**
     * Only this order is offered: block before state, with mode last.
     */
    public ExposedDropdownContentLambda(v7.a_2 block, c0_2 mutableState, int mode) {
        this.mode = mode;
        this.block = block;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        v7.a_2 block = this.block;
        c0_2 mutableState = this.mutableState;
        switch (this.mode) {
            case 0:
                return ExposedDropdownKt.drawAllSelectedButton(block, mutableState, composer, intValue);
            case 1:
                return ExposedDropdownKt.drawCheckAllRow(block, mutableState, composer, intValue);
            case 2:
                return ExposedDropdownKt.drawSelectAllRow(block, mutableState, composer, intValue);
            // Mode 3 and every value outside 0 to 2 draw the checkbox variant.
            default:
                return ExposedDropdownKt.drawAllSelectedCheckbox(block, mutableState, composer, intValue);
        }
    }
}
