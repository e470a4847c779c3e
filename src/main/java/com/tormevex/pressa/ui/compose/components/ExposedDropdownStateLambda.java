/*
 * Zero-argument callback that passes the captured filter collection and change callback to one of
 * four ExposedDropdownKt clear handlers chosen by variant, returning that handler's result.
 */
package com.tormevex.pressa.ui.compose.components;

import i0.q_2;

import v7.a_2;

public final class ExposedDropdownStateLambda implements a_2 {
    // Selects which ExposedDropdownKt clear handler runs.
    public final int variant;
    public final a_2 onChange;
    public final q_2 filters;

    /**
     * The constructor takes the collection before the callback, the reverse of the field order;
     * every invoke branch passes filters first.
     */
    public ExposedDropdownStateLambda(q_2 set, a_2 block, int i) {
        this.variant = i;
        this.filters = set;
        this.onChange = block;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ExposedDropdownKt.clearSelectionAndInvoke(this.filters, this.onChange);
            case 1:
                return ExposedDropdownKt.clearFiltersAndNotify(this.filters, this.onChange);
            case 2:
                return ExposedDropdownKt.clearFiltersAndInvoke(this.filters, this.onChange);
            default:
                return ExposedDropdownKt.clearAndInvoke(this.filters, this.onChange);
        }
    }
}
