/*
 * Captures a List, an index and a v7.c_2 handler, and passes them on, followed by the three call
 * arguments, to FilterCardKt. Kind 0 casts the first call argument to U_2 for drawCategoryChips.
 * Any other kind casts it to y_2 for drawFilterCardContent.
 */
package com.tormevex.pressa.ui.compose.components;

import D.U_2;
import D.y_2;

import Y.Composer;

import java.util.List;

import v7.Function3;
import v7.c_2;

public final /* synthetic */ class FilterCardFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ List list;
    public final /* synthetic */ int index;
    public final /* synthetic */ c_2 handler;

    /**
     * The parameters come as index, kind, list, handler, which is not the field order. This is the
     * same order CategoryRowFunction0 uses.
     */
    public /* synthetic */ FilterCardFunction3(int index, int kind, List list, c_2 handler) {
        this.kind = kind;
        this.list = list;
        this.index = index;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return FilterCardKt.drawCategoryChips(this.list, this.index, this.handler, (U_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return FilterCardKt.drawFilterCardContent(this.list, this.index, this.handler, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
