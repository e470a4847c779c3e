/*
 * Captures a c_2 handler, a List and an int index so a later no-argument call can pass them on as
 * handler, list, index. Kind 0 goes to CategoryRowKt.onGenreSelected, kind 1 to
 * CategoryRowKt.onCategorySelected, and any other kind to MagazinePageViewerKt.onArticleClicked.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerKt;

import java.util.List;

import v7.Function0;
import v7.c_2;

public final /* synthetic */ class CategoryRowFunction0 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ c_2 handler;
    public final /* synthetic */ List list;
    public final /* synthetic */ int index;

    /**
     * The parameters come as index, kind, list, handler, which differs from the field order.
     * Callers must match these parameter positions, not the field list.
     */
    public /* synthetic */ CategoryRowFunction0(int index, int kind, List list, c_2 handler) {
        this.kind = kind;
        this.handler = handler;
        this.list = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                List list = this.list;
                int input = this.index;
                return CategoryRowKt.onGenreSelected(this.handler, list, input);
            case 1:
                List list2 = this.list;
                int index2 = this.index;
                return CategoryRowKt.onCategorySelected(this.handler, list2, index2);
            default:
                List list3 = this.list;
                int index3 = this.index;
                return MagazinePageViewerKt.onArticleClicked(this.handler, list3, index3);
        }
    }
}
