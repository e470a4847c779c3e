/*
 * Holds an i0.q_2 value, a MagazineFilter and a callback, and on a two-argument invoke draws one
 * filter check element chosen by mode. All four targets take the same five arguments in the same
 * order, so the modes differ only in which drawing helper runs.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.MagazineFilter;

public final class ExposedDropdownFilterContentLambda implements v7.e_2 {
    public final int mode;
    public final i0.q_2 stateList;
    public final MagazineFilter filter;
    public final v7.c_2 callback;

    /**
     * The constructor parameters follow the targets' argument order, with mode appended last.
     */
    public ExposedDropdownFilterContentLambda(i0.q_2 stateList, MagazineFilter magazineFilter, v7.c_2 callback, int mode) {
        this.mode = mode;
        this.stateList = stateList;
        this.filter = magazineFilter;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        i0.q_2 stateList = this.stateList;
        MagazineFilter magazineFilter = this.filter;
        v7.c_2 callback = this.callback;
        switch (mode) {
            case 0:
                return ExposedDropdownKt.drawFilterCheckItemSelected(stateList, magazineFilter, callback, composer, intValue);
            case 1:
                return ExposedDropdownKt.drawFilterCheckItemAlt(stateList, magazineFilter, callback, composer, intValue);
            case 2:
                return ExposedDropdownKt.drawFilterCheckItem(stateList, magazineFilter, callback, composer, intValue);
            // Mode 3 and every unlisted mode draw the full check row.
            default:
                return ExposedDropdownKt.drawFilterCheckRow(stateList, magazineFilter, callback, composer, intValue);
        }
    }
}
