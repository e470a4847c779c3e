/*
 * One-argument callback that casts its argument to MagazineFilter and hands it, with the captured
 * filter collection and change callback, to one of four ExposedDropdownKt toggle handlers selected
 * by variant.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.MagazineFilter;

import i0.q_2;

import v7.a_2;
import v7.c_2;

public final class ExposedDropdownFilterLambda2 implements c_2 {
    // Selects which ExposedDropdownKt filter handler runs.
    public final int variant;
    public final q_2 filters;
    public final a_2 onChange;

    public ExposedDropdownFilterLambda2(q_2 set, a_2 block, int i) {
        this.variant = i;
        this.filters = set;
        this.onChange = block;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values 0 to 2 map to fixed handlers and every other value, 3 or anything else, reaches
        // toggleFilterInFhpSet; an argument that is not a MagazineFilter throws ClassCastException
        // before any handler runs.
        switch (this.variant) {
            case 0:
                return ExposedDropdownKt.toggleFilterInList(this.filters, this.onChange, (MagazineFilter) obj);
            case 1:
                return ExposedDropdownKt.toggleFilterInSet(this.filters, this.onChange, (MagazineFilter) obj);
            case 2:
                return ExposedDropdownKt.toggleFilterSelected(this.filters, this.onChange, (MagazineFilter) obj);
            default:
                return ExposedDropdownKt.toggleFilterInFhpSet(this.filters, this.onChange, (MagazineFilter) obj);
        }
    }
}
