/*
 * Captures the arguments of three ExposedDropdownKt entry points so each can run later as a
 * Function2 that takes a Composer and a boxed Integer. Kinds 0 and 1 come from the nine-argument
 * constructor and differ in how source is cast: a u3.c_2 for showExposedDropdownWithFilters, or a
 * List for showExposedDropdownFhpAlt. Kind 2 comes from the eight-argument constructor, which
 * stores a String in second. It calls showExposedDropdownWithSortString with that String placed
 * before first.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.Composer;
import Y.c0_2;

import java.util.List;

import u3.c_2;
import v7.Function2;

public final /* synthetic */ class ExposedDropdownFunction2 implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object source;
    public final /* synthetic */ boolean enabled;
    public final /* synthetic */ c0_2 first;
    /**
     * Typed Object so it can hold a c0_2 for kinds 0 and 1 or a String for kind 2. Each branch
     * casts it to the type its constructor stored.
     */
    public final /* synthetic */ Object second;
    public final /* synthetic */ long width;
    public final /* synthetic */ Function2 callback;
    public final /* synthetic */ int fieldA;
    public final /* synthetic */ int fieldB;

    /**
     * Declares second as c0_2, so a String reaches the field only through the other constructor. A
     * kind of 2 or more passed here still reaches the default branch and its String cast.
     */
    public /* synthetic */ ExposedDropdownFunction2(Object source, boolean enabled, c0_2 first, c0_2 second, long width, Function2 callback, int fieldA, int fieldB, int kind) {
        this.kind = kind;
        this.source = source;
        this.enabled = enabled;
        this.first = first;
        this.second = second;
        this.width = width;
        this.callback = callback;
        this.fieldA = fieldA;
        this.fieldB = fieldB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                c_2 source = (c_2) this.source;
                c0_2 state2 = (c0_2) this.second;
                Composer composer = (Composer) obj;
                int changed = ((Integer) obj2).intValue();
                return ExposedDropdownKt.showExposedDropdownWithFilters(source, this.enabled, this.first, state2, this.width, this.callback, this.fieldA, this.fieldB, composer, changed);
            case 1:
                List sort = (List) this.source;
                c0_2 selectedLabel = (c0_2) this.second;
                Composer composer2 = (Composer) obj;
                int changed2 = ((Integer) obj2).intValue();
                return ExposedDropdownKt.showExposedDropdownFhpAlt(sort, this.enabled, this.first, selectedLabel, this.width, this.callback, this.fieldA, this.fieldB, composer2, changed2);
            default:
                c_2 source2 = (c_2) this.source;
                String options = (String) this.second;
                Composer composer3 = (Composer) obj;
                int changed3 = ((Integer) obj2).intValue();
                // The argument order changes here: the String goes third and first goes fourth,
                // whereas kinds 0 and 1 pass first third and second fourth.
                return ExposedDropdownKt.showExposedDropdownWithSortString(source2, this.enabled, options, this.first, this.width, this.callback, this.fieldA, this.fieldB, composer3, changed3);
        }
    }

    public /* synthetic */ ExposedDropdownFunction2(c_2 source, boolean enabled, String second, c0_2 first, long width, Function2 callback, int fieldA, int fieldB) {
        this.kind = 2;
        this.source = source;
        this.enabled = enabled;
        this.second = second;
        this.first = first;
        this.width = width;
        this.callback = callback;
        this.fieldA = fieldA;
        this.fieldB = fieldB;
    }
}
