/*
 * Captures eight values for building dropdown menu contents. It passes them on, followed by a y_2,
 * a Composer and an unboxed int from the call, to ExposedDropdownKt. Kind 0 goes to
 * buildMenuItemsList and any other kind goes to buildDropdownMenuUdo. Both branches pass the
 * captured values in constructor order, so the kind alone decides which function runs.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.Composer;
import Y.c0_2;

import i0.q_2;

import java.util.List;

import v7.Function0;
import v7.Function3;
import v7.c_2;

public final /* synthetic */ class ExposedDropdownFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List options;
    public final /* synthetic */ Function0 colorA;
    public final /* synthetic */ c0_2 hint;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ c0_2 selected;
    public final /* synthetic */ c_2 trailing;
    public final /* synthetic */ q_2 modifier;
    public final /* synthetic */ List items;

    /**
     * The constructor order (items, colorA, options, selected, enabled, hint, trailing, modifier)
     * is also the argument order used in invoke. It differs from the field declaration order,
     * which lists options and hint earlier and items last.
     */
    public /* synthetic */ ExposedDropdownFunction3(List items, Function0 colorA, List options, c0_2 selected, boolean enabled, c0_2 hint, c_2 trailing, q_2 modifier, int kind) {
        this.kind = kind;
        this.items = items;
        this.colorA = colorA;
        this.options = options;
        this.selected = selected;
        this.enabled = enabled;
        this.hint = hint;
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
                return ExposedDropdownKt.buildMenuItemsList(this.items, this.colorA, this.options, this.selected, this.enabled, this.hint, this.trailing, this.modifier, scope, composer, changed);
            default:
                y_2 scope2 = (y_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return ExposedDropdownKt.buildDropdownMenuUdo(this.items, this.colorA, this.options, this.selected, this.enabled, this.hint, this.trailing, this.modifier, scope2, composer2, changed2);
        }
    }
}
