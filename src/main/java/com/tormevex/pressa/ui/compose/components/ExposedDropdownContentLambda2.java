/*
 * Zero-argument callback that forwards the same six captured values to one of two
 * ExposedDropdownKt sort handlers chosen by variant. The values are passed in constructor order,
 * so both handler signatures must keep that order of states, options, callback, filters and last
 * state.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import i0.q_2;

import java.util.List;

import v7.a_2;
import v7.e_2;

public final class ExposedDropdownContentLambda2 implements a_2 {
    // 0 handles a sort selection, otherwise dismisses and sends the sort.
    public final int variant;
    public final c0_2 firstState;
    public final c0_2 secondState;
    public final List options;
    public final e_2 callback;
    public final q_2 filters;
    public final c0_2 thirdState;

    public ExposedDropdownContentLambda2(c0_2 mutableState, c0_2 mutableState2, List list, e_2 composableContent, q_2 set, c0_2 mutableState3, int i) {
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.options = list;
        this.callback = composableContent;
        this.filters = set;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // Every nonzero variant takes the dismiss-and-send path, so for example 1 and 5 behave the
        // same, and no value fails to match.
        switch (this.variant) {
            case 0:
                return ExposedDropdownKt.onSortSelected(this.firstState, this.secondState, this.options, this.callback, this.filters, this.thirdState);
            default:
                return ExposedDropdownKt.onDismissSortAndSend(this.firstState, this.secondState, this.options, this.callback, this.filters, this.thirdState);
        }
    }
}
