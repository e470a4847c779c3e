/*
 * Zero-argument predicate over a captured route string that boxes the boolean result of a route
 * check from BottomNavGraphKt or ToolbarKt.
 */
package com.tormevex.pressa.ui.compose.components;

import v7.a_2;

public final class ToolbarCheckLambda implements a_2 {
    // 0 checks the bottom navigation route, otherwise the toolbar route.
    public final int variant;
    public final String route;

    public ToolbarCheckLambda(String str, int i) {
        this.variant = i;
        this.route = str;
    }

    @Override
    public final Object invoke() {
        // Any nonzero variant, for example 1, uses the toolbar check.
        switch (this.variant) {
            case 0:
                return Boolean.valueOf(BottomNavGraphKt.isAudioBookReaderRoute(this.route));
            default:
                return Boolean.valueOf(ToolbarKt.isNonReaderRoute(this.route));
        }
    }
}
