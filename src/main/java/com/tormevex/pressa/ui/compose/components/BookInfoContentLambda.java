/*
 * Keeps one list and, on a three-argument invoke with a D.U_2 scope, renders it as genre chips for
 * mode 0 or as author chips for any other mode.
 */
package com.tormevex.pressa.ui.compose.components;

import java.util.List;

public final class BookInfoContentLambda implements v7.f_2 {
    public final int mode;
    /**
     * This is a raw List, so its element type is not checked here. Each element has to be whatever
     * the chosen chip renderer expects.
     */
    public final List list;

    public BookInfoContentLambda(int mode, List list) {
        this.mode = mode;
        this.list = list;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        D.U_2 scope = (D.U_2) scopeArg;
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        List list = this.list;
        switch (mode) {
            case 0:
                return BookInfoKt.renderGenreChips(list, scope, composer, intValue);
            default:
                return BookInfoKt.renderAuthorChips(list, scope, composer, intValue);
        }
    }
}
