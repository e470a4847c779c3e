/*
 * Draws text for one captured MagazineFilter on each two-argument invoke. Mode picks among the
 * title, name-row and name-text helpers of ExposedDropdownKt.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.MagazineFilter;

public final class ExposedDropdownFilterLambda implements v7.e_2 {
    public final int mode;
    public final MagazineFilter filter;

    public ExposedDropdownFilterLambda(MagazineFilter magazineFilter, int mode) {
        this.mode = mode;
        this.filter = magazineFilter;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        // changed must unbox to an int. A null here throws before any drawing starts.
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        MagazineFilter magazineFilter = this.filter;
        switch (mode) {
            case 0:
                return ExposedDropdownKt.drawFilterTitle(magazineFilter, composer, intValue);
            case 1:
                return ExposedDropdownKt.drawFilterNameRowAlt(magazineFilter, composer, intValue);
            case 2:
                return ExposedDropdownKt.drawFilterNameRow(magazineFilter, composer, intValue);
            // Mode 3 and any value not listed, negative ones included, draw the plain name text.
            default:
                return ExposedDropdownKt.drawFilterNameText(magazineFilter, composer, intValue);
        }
    }
}
