/*
 * Wraps a captured callback so it can be passed on with a typed argument, either a toggle body to
 * forward or a `w_2` scope in which to add the category grid.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import G.w_2;

import com.tormevex.pressa.data.remote.dto.ToggleActionBody;

import v7.c_2;

public final class ToggleLambda implements c_2 {
    public final int kind;
    public final c_2 delegate;

    public ToggleLambda(c_2 cb, int kind) {
        this.kind = kind;
        this.delegate = cb;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return HomeMagazineContentKt.invokeToggle(delegate, (ToggleActionBody) value);
            default:
                // Any kind except 0 casts the argument to `w_2`, so a ToggleActionBody passed here
                // throws ClassCastException.
                return ThematicContentKt.addCategoryGrid(delegate, (w_2) value);
        }
    }
}
