/*
 * Captures a single item and a kind tag in a v7.f_2 whose invoke renders it as a close-button
 * column, a category card body or an image placeholder. The item is cast to v7.a_2, Category or
 * v7.e_2 according to the kind.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import com.tormevex.pressa.data.remote.dto.Category;

public final class ItemRenderLambda3 implements v7.f_2 {
    public final int kind;
    public final Object item;

    public ItemRenderLambda3(int kind, Object item) {
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Unboxed for every kind, so a non-Number third argument fails before dispatch.
        int intValue = ((Number) arg3).intValue();
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.closeButtonColumn((v7.a_2) this.item, (y_2) arg1, (Y.m_2) arg2, intValue);
            case 1:
                return FilterCardKt.categoryContent((Category) this.item, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            // Every kind other than 0 or 1 casts arg1 to s.u_2 instead of a row scope.
            default:
                return ImageWithPlaceHolderKt.placeholderContent((v7.e_2) this.item, (s.u_2) arg1, (Y.m_2) arg2, intValue);
        }
    }
}
