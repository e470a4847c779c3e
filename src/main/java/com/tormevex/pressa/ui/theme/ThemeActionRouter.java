/*
 * No-argument callback bound to a palette and a theme. invoke passes both to AppTheme: selector 0
 * hides the system bars, and any other value shows them.
 */
package com.tormevex.pressa.ui.theme;

import I1.C0_2;

import Y.c0_2;

public final class ThemeActionRouter implements v7.a_2 {
    public final int selector;
    public final c0_2 theme;
    public final C0_2 palette;

    public ThemeActionRouter(C0_2 palette, c0_2 theme, int selector) {
        this.selector = selector;
        this.palette = palette;
        this.theme = theme;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AppTheme.hideSystemBars(palette, theme);
            default:
                return AppTheme.showSystemBars(palette, theme);
        }
    }
}
