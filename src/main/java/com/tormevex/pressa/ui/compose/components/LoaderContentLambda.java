/*
 * Keeps a modifier plus an integer width and height and, when invoked with a composer and flags,
 * draws the animated loader for kind 0 or the simple loader for any other kind.
 */
package com.tormevex.pressa.ui.compose.components;

import k0.r_2;

public final class LoaderContentLambda implements v7.e_2 {
    public final int kind;

    public final r_2 modifier;

    public final int height;

    public final int width;

    /**
     * Width comes before height here and in both loader calls, even though the fields are declared
     * in the reverse order.
     */
    public LoaderContentLambda(r_2 modifier, int width, int height, int kind) {
        super();
        this.kind = kind;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return AnimatedLoaderKt.animatedLoaderContent(this.modifier, this.width, this.height, (Y.m_2) composer, (Integer) flags);
            default:
                return SimpleLoaderKt.renderSimpleLoader(this.modifier, this.width, this.height, (Y.m_2) composer, (Integer) flags);
        }
    }
}
