/*
 * Wraps one of three no-argument actions as a Function0 whose invoke passes stored arguments to a
 * top-level function picked by kind. Kinds 0 and 1 come from the six-argument constructor, and
 * each passes the same five fields, in the same order, to one of the two sort-dismiss handlers in
 * ExposedDropdownKt. Kind 2 comes only from the five-argument constructor and calls
 * BottomNavGraphKt.itemClick. The fields are typed Object so both layouts can share them, and each
 * branch casts them back.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.Z0_2;
import Y.c0_2;

import com.tormevex.pressa.ui.navigation.NavigationItem;

import i0.q_2;

import java.util.List;

import p3.o_2;
import v7.Function0;
import v7.Function2;

public final /* synthetic */ class BottomNavGraphFunction0 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;
    public final /* synthetic */ Object fourth;
    public final /* synthetic */ Object fifth;

    public /* synthetic */ BottomNavGraphFunction0(c0_2 first, List second, Function2 third, q_2 fourth, c0_2 fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 takes the default branch. Its casts match only what the
        // five-argument constructor stores, including the String kept in fifth.
        switch (this.kind) {
            case 0:
                return ExposedDropdownKt.onSortDismissedUdo((c0_2) this.first, (List) this.second, (Function2) this.third, (q_2) this.fourth, (c0_2) this.fifth);
            case 1:
                return ExposedDropdownKt.onSortDismissed((c0_2) this.first, (List) this.second, (Function2) this.third, (q_2) this.fourth, (c0_2) this.fifth);
            default:
                return BottomNavGraphKt.itemClick((NavigationItem) this.first, (String) this.fifth, (Function0) this.second, (o_2) this.third, (Z0_2) this.fourth);
        }
    }

    public /* synthetic */ BottomNavGraphFunction0(NavigationItem first, String fifth, Function0 second, o_2 third, Z0_2 fourth) {
        this.kind = 2;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
