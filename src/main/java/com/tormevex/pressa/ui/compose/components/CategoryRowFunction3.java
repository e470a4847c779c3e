/*
 * Binds a List and an index into a Function3. The three call arguments are cast to r0_2, Composer
 * and an unboxed int and passed after the list and index to CategoryRowKt. Kind 0 goes to
 * genreButtonLabel and any other kind goes to categoryButtonLabel.
 */
package com.tormevex.pressa.ui.compose.components;

import D.r0_2;

import Y.Composer;

import java.util.List;

import v7.Function3;

public final /* synthetic */ class CategoryRowFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List list;
    public final /* synthetic */ int index;

    public /* synthetic */ CategoryRowFunction3(List list, int index, int kind) {
        this.kind = kind;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return CategoryRowKt.genreButtonLabel(this.list, this.index, (r0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CategoryRowKt.categoryButtonLabel(this.list, this.index, (r0_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
