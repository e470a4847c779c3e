/*
 * One-argument callback that casts its argument to x_2 and passes it with the captured state and
 * scale flag to PullRefreshIndicatorTransformKt.drawWithIndicator.
 */
package com.tormevex.pressa.ui.compose.components.pull_refresh;

import r0.x_2;

import v7.c_2;

public final class PullRefreshTransformLambda implements c_2 {
    public final PullRefreshState state;
    public final boolean scale;

    public PullRefreshTransformLambda(boolean z, PullRefreshState pullRefreshState) {
        this.state = pullRefreshState;
        this.scale = z;
    }

    @Override
    public final Object invoke(Object obj) {
        return PullRefreshIndicatorTransformKt.drawWithIndicator(this.state, this.scale, (x_2) obj);
    }
}
