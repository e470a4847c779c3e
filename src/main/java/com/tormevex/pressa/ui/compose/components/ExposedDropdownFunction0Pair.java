/*
 * Captures a q_2, a u3.c_2 and a c0_2 in a Function0 whose invoke passes them, in that order, to
 * ExposedDropdownKt. Kind 0 goes to toggleAllFilters and any other kind goes to selectAllFilters.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import i0.q_2;

import u3.c_2;
import v7.Function0;

public final /* synthetic */ class ExposedDropdownFunction0Pair implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ q_2 modifier;
    public final /* synthetic */ c_2 state;
    public final /* synthetic */ c0_2 selected;

    public /* synthetic */ ExposedDropdownFunction0Pair(q_2 modifier, c_2 state, c0_2 selected, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.state = state;
        this.selected = selected;
    }

    @Override
    public final Object invoke() {
        // Only the target function differs between the branches; the three arguments and their
        // order are the same.
        switch (this.kind) {
            case 0:
                c_2 state = this.state;
                c0_2 selected = this.selected;
                return ExposedDropdownKt.toggleAllFilters(this.modifier, state, selected);
            default:
                c_2 state2 = this.state;
                c0_2 selected2 = this.selected;
                return ExposedDropdownKt.selectAllFilters(this.modifier, state2, selected2);
        }
    }
}
