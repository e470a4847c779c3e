/*
 * Binds a string to a c0_2 state so that a no-argument invoke hands the string to one of eight
 * ExposedDropdownKt sort-value setters, chosen by mode. Each helper receives the state first and
 * the string second. The helpers differ only in the UI spot their names give.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class ExposedDropdownStringLambda implements v7.a_2 {
    public final int mode;
    public final String value;
    public final c0_2 mutableState;

    /**
     * The string is stored as given, and a null is not rejected here.
     */
    public ExposedDropdownStringLambda(String str, c0_2 mutableState, int mode) {
        this.mode = mode;
        this.value = str;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        String str = this.value;
        c0_2 mutableState = this.mutableState;
        switch (mode) {
            case 0:
                return ExposedDropdownKt.setSortValueFromClick(mutableState, str);
            case 1:
                return ExposedDropdownKt.setSortValueFromMenu(mutableState, str);
            case 2:
                return ExposedDropdownKt.updateSortValue(mutableState, str);
            case 3:
                return ExposedDropdownKt.setSortValueFromDialogRow(mutableState, str);
            case 4:
                return ExposedDropdownKt.setSortValueFromRowClick(mutableState, str);
            case 5:
                return ExposedDropdownKt.setSortValueFromDialog(mutableState, str);
            case 6:
                return ExposedDropdownKt.setSortValueFromList(mutableState, str);
            // Mode 7 and all other unlisted values use setSortValueInline.
            default:
                return ExposedDropdownKt.setSortValueInline(mutableState, str);
        }
    }
}
