/*
 * Has the same shape as the List-based three-argument builder. Eight captured values, including a
 * u3.c_2 in third place, are passed in constructor order, followed by the cast y_2, the Composer
 * and the unboxed int from the call. Kind 0 calls ExposedDropdownKt.buildSortMenuItems and every
 * other kind calls ExposedDropdownKt.buildDropdownMenuItems. The captured arguments are the same
 * for both, so the kind alone picks the target.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.Composer;
import Y.c0_2;

import i0.q_2;

import java.util.List;

import v7.Function0;
import v7.Function3;

public final /* synthetic */ class ExposedDropdownTypedFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function0 onSelect;
    /**
     * Here the third captured value is a u3.c_2, where ExposedDropdownFunction3 keeps a List in
     * that position. The two classes therefore feed different builder signatures and cannot stand
     * in for each other.
     */
    public final /* synthetic */ u3.c_2 filterState;
    public final /* synthetic */ c0_2 selected;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ c0_2 label;
    public final /* synthetic */ v7.c_2 trailing;
    public final /* synthetic */ q_2 modifier;

    public /* synthetic */ ExposedDropdownTypedFunction3(List items, Function0 onSelect, u3.c_2 filterState, c0_2 selected, boolean enabled, c0_2 label, v7.c_2 trailing, q_2 modifier, int kind) {
        this.kind = kind;
        this.items = items;
        this.onSelect = onSelect;
        this.filterState = filterState;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
        this.trailing = trailing;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                y_2 scope = (y_2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                return ExposedDropdownKt.buildSortMenuItems(this.items, this.onSelect, this.filterState, this.selected, this.enabled, this.label, this.trailing, this.modifier, scope, composer, changed);
            default:
                y_2 scope2 = (y_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return ExposedDropdownKt.buildDropdownMenuItems(this.items, this.onSelect, this.filterState, this.selected, this.enabled, this.label, this.trailing, this.modifier, scope2, composer2, changed2);
        }
    }
}
