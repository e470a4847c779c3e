/*
 * Adapts a one-argument Boolean invoke into a call that also carries a captured callback and
 * MagazineFilter. One of four ExposedDropdownKt helpers then decides how the filter and the
 * boolean reach the callback.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.MagazineFilter;

public final class ExposedDropdownBooleanFilterLambda implements v7.c_2 {
    public final int mode;
    public final v7.c_2 callback;
    public final MagazineFilter filter;

    public ExposedDropdownBooleanFilterLambda(v7.c_2 callback, MagazineFilter magazineFilter, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.filter = magazineFilter;
    }

    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument fails here, before any mode is examined.
        boolean booleanValue = ((Boolean) arg).booleanValue();
        switch (this.mode) {
            case 0:
                return ExposedDropdownKt.invokeFilterCallbackAlt(this.callback, this.filter, booleanValue);
            case 1:
                return ExposedDropdownKt.invokeFilterCallbackDeep(this.callback, this.filter, booleanValue);
            case 2:
                return ExposedDropdownKt.invokeFilterCallbackWithState(this.callback, this.filter, booleanValue);
            // Mode 3 and any unlisted mode use invokeFilterCallbackWithFlag.
            default:
                return ExposedDropdownKt.invokeFilterCallbackWithFlag(this.callback, this.filter, booleanValue);
        }
    }
}
