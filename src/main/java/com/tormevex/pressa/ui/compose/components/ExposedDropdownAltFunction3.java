/*
 * Holds twelve captured values and a kind. When invoked with three arguments, it passes all twelve
 * in constructor order, followed by the cast call arguments, to one of two ExposedDropdownKt
 * builders. The kinds differ only in how the Object field extra is cast: kind 0 reads it as a List
 * for buildExposedMenuBoxContent, and any other kind reads it as a u3.c_2 for
 * buildFilterDropdownBoxContent. The first call argument is cast to Q_2 and the second to
 * Composer, and the third is unboxed to an int.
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

public final /* synthetic */ class ExposedDropdownAltFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ c0_2 first;
    public final /* synthetic */ List list;
    public final /* synthetic */ Function2 callback;
    public final /* synthetic */ long width;
    public final /* synthetic */ c0_2 second;
    public final /* synthetic */ q_2 modifier;
    public final /* synthetic */ c0_2 third;
    public final /* synthetic */ Function0 fourth;
    /**
     * Typed Object so one field can carry either a List or a u3.c_2. A creator that stores a
     * non-null value of the other type for its kind makes the cast in invoke throw
     * ClassCastException.
     */
    public final /* synthetic */ Object extra;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ c0_2 label;
    public final /* synthetic */ v7.c_2 trailing;

    public /* synthetic */ ExposedDropdownAltFunction3(c0_2 first, List list, Function2 callback, long width, c0_2 second, q_2 modifier, c0_2 third, Function0 fourth, Object extra, boolean enabled, c0_2 label, v7.c_2 trailing, int kind) {
        this.kind = kind;
        this.first = first;
        this.list = list;
        this.callback = callback;
        this.width = width;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
        this.extra = extra;
        this.enabled = enabled;
        this.label = label;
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
                return ExposedDropdownKt.buildExposedMenuBoxContent(this.first, this.list, this.callback, this.width, this.second, this.modifier, this.third, this.fourth, options, this.enabled, this.label, this.trailing, scope, composer, changed);
            default:
                u3.c_2 pagedOptions = (u3.c_2) this.extra;
                Q_2 scope2 = (Q_2) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Integer) obj3).intValue();
                return ExposedDropdownKt.buildFilterDropdownBoxContent(this.first, this.list, this.callback, this.width, this.second, this.modifier, this.third, this.fourth, pagedOptions, this.enabled, this.label, this.trailing, scope2, composer2, changed2);
        }
    }
}
