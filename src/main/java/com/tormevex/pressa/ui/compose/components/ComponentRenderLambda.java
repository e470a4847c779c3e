/*
 * Adapts a two-argument invoke to a helper in BottomNavGraphKt or IssueCoverKt, picked by variant,
 * passing the stored content, the first argument cast to m_2 and the second unboxed from Integer.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.m_2;

import g7.c_2;

import v7.a_2;
import v7.e_2;

public final class ComponentRenderLambda implements e_2 {
    // 0 renders bottom navigation content, otherwise the issue cover button.
    public final int variant;
    /**
     * Stored as c_2 but cast at call time to e_2 for variant 0 and to a_2 otherwise, so it must
     * hold the type that the chosen branch expects or invoke throws ClassCastException.
     */
    public final c_2 content;

    public ComponentRenderLambda(c_2 obj, int i) {
        this.variant = i;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                return BottomNavGraphKt.invokeContent((e_2) this.content, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return IssueCoverKt.composeDownloadButton((a_2) this.content, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
