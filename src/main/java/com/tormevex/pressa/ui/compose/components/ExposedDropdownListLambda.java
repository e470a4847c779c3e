/*
 * Captures an i0.q_2 value, a list and a c0_2 state, so that a no-argument invoke can act on
 * selections across the whole list through one of two ExposedDropdownKt helpers.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import java.util.List;

public final class ExposedDropdownListLambda implements v7.a_2 {
    public final int mode;
    public final List list;
    public final i0.q_2 stateList;
    public final c0_2 mutableState;

    public ExposedDropdownListLambda(i0.q_2 stateList, List list, c0_2 mutableState, int mode) {
        this.mode = mode;
        this.stateList = stateList;
        this.list = list;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        c0_2 mutableState = this.mutableState;
        List list = this.list;
        i0.q_2 stateList = this.stateList;
        switch (mode) {
            case 0:
                // Both helpers take the i0.q_2 value, then the list, then the state. This matches
                // the constructor order but not the order of the field declarations.
                return ExposedDropdownKt.toggleAllIfSizeMatches(stateList, list, mutableState);
            // Every mode other than 0 calls clearOrToggleAllFilters.
            default:
                return ExposedDropdownKt.clearOrToggleAllFilters(stateList, list, mutableState);
        }
    }
}
