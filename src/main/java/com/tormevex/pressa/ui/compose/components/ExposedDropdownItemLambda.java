/*
 * Two-argument callback that draws one sort row: it casts the first argument to m_2, unboxes the
 * second as an int, and passes both with the captured label and state to one of four
 * ExposedDropdownKt row renderers chosen by variant.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;
import Y.m_2;

import v7.e_2;

public final class ExposedDropdownItemLambda implements e_2 {
    // Selects which ExposedDropdownKt row renderer runs.
    public final int variant;
    public final String label;
    public final c0_2 state;

    public ExposedDropdownItemLambda(String str, c0_2 mutableState, int i) {
        this.variant = i;
        this.label = str;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both conversions happen before the switch, so a wrong argument type fails for every
        // variant, and any value above 2 uses the alternate selectable row.
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return ExposedDropdownKt.drawSortRowLabel(this.label, this.state, composer, intValue);
            case 1:
                return ExposedDropdownKt.drawSortSelectableRow(this.label, this.state, composer, intValue);
            case 2:
                return ExposedDropdownKt.drawSortOptionRow(this.label, this.state, composer, intValue);
            default:
                return ExposedDropdownKt.drawSortSelectableRowAlt(this.label, this.state, composer, intValue);
        }
    }
}
