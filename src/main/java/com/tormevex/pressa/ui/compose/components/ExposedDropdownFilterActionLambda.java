/*
 * Binds a one-argument callback to a specific MagazineFilter, so that a no-argument invoke can
 * hand that filter on through one of four ExposedDropdownKt helpers.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.MagazineFilter;

public final class ExposedDropdownFilterActionLambda implements v7.a_2 {
    public final int mode;
    public final v7.c_2 callback;
    public final MagazineFilter filter;

    public ExposedDropdownFilterActionLambda(v7.c_2 callback, MagazineFilter magazineFilter, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.filter = magazineFilter;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ExposedDropdownKt.invokeFilterSelectCallback(this.callback, this.filter);
            case 1:
                return ExposedDropdownKt.invokeFilterCallbackFromMenu(this.callback, this.filter);
            case 2:
                return ExposedDropdownKt.invokeFilterCallbackFromRow(this.callback, this.filter);
            // Mode 3 and all unlisted modes use invokeFilterCallback. The helper's result is
            // returned unchanged.
            default:
                return ExposedDropdownKt.invokeFilterCallback(this.callback, this.filter);
        }
    }
}
