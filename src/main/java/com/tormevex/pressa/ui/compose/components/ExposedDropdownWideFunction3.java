/*
 * Holds thirteen captured values and a kind, and passes them to ExposedDropdownKt together with a
 * Q_2, a Composer and an unboxed int taken from the three call arguments. Kind 0 casts extra to a
 * List and calls buildExposedMenuBox; any other kind casts it to a u3.c_2 and calls
 * buildFilterDropdownBox. The layout matches ExposedDropdownAltFunction3 except for one extra
 * leading c0_2, since that class's Content builders take twelve captured values.
 */
package com.tormevex.pressa.ui.compose.components;

import T.Q_2;

import Y.Composer;
import Y.c0_2;

import i0.q_2;

import java.util.List;

import v7.Function0;
import v7.Function2;
import v7.Function3;

public final /* synthetic */ class ExposedDropdownWideFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ c0_2 selected;
    public final /* synthetic */ c0_2 previous;
    public final /* synthetic */ List items;
    public final /* synthetic */ Function2 callback;
    public final /* synthetic */ long width;
    public final /* synthetic */ c0_2 colorA;
    public final /* synthetic */ q_2 modifier;
    public final /* synthetic */ c0_2 colorB;
    public final /* synthetic */ Function0 content;
    /**
     * Typed Object so the same slot carries a List for kind 0 or a u3.c_2 otherwise. Storing a
     * non-null value of the other type for a given kind makes the cast in invoke throw
     * ClassCastException.
     */
    public final /* synthetic */ Object extra;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ c0_2 hint;
    public final /* synthetic */ v7.c_2 trailing;

    public /* synthetic */ ExposedDropdownWideFunction3(c0_2 selected, c0_2 previous, List items, Function2 callback, long width, c0_2 colorA, q_2 modifier, c0_2 colorB, Function0 content, Object extra, boolean enabled, c0_2 hint, v7.c_2 trailing, int kind) {
        this.kind = kind;
        this.selected = selected;
        this.previous = previous;
        this.items = items;
        this.callback = callback;
        this.width = width;
        this.colorA = colorA;
        this.modifier = modifier;
        this.colorB = colorB;
        this.content = content;
        this.extra = extra;
        this.enabled = enabled;
        this.hint = hint;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                List options = (List) this.extra;
                Q_2 scope = (Q_2) obj;
                Composer composer = (Composer) obj2;
                int changed = ((Integer) obj3).intValue();
                // Arguments go out in constructor order, with extra in tenth place, after content
                // and before enabled.
                return ExposedDropdownKt.buildExposedMenuBox(this.selected, this.previous, this.items, this.callback, this.width, this.colorA, this.modifier, this.colorB, this.content, options, this.enabled, this.hint, this.trailing, scope, composer, changed);
            default:
                u3.c_2 pagedOptions = (u3.c_2) this.extra;
                Q_2 scope2 = (Q_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return ExposedDropdownKt.buildFilterDropdownBox(this.selected, this.previous, this.items, this.callback, this.width, this.colorA, this.modifier, this.colorB, this.content, pagedOptions, this.enabled, this.hint, this.trailing, scope2, composer2, changed2);
        }
    }
}
