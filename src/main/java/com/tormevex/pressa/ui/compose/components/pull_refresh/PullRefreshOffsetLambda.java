/*
 * Zero-argument supplier that reads one float from a captured PullRefreshState, either the
 * indicator position or the progress, and returns it boxed as a Float.
 */
package com.tormevex.pressa.ui.compose.components.pull_refresh;

import v7.a_2;

public final class PullRefreshOffsetLambda implements a_2 {
    // 0 yields the indicator position, otherwise the pull progress.
    public final int variant;
    public final PullRefreshState state;

    public PullRefreshOffsetLambda(PullRefreshState pullRefreshState, int i) {
        this.variant = i;
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke() {
        float value;
        // Both branches assign value before the shared boxing step, and any nonzero variant yields
        // the progress.
        switch (this.variant) {
            case 0:
                value = PullRefreshIndicatorKt.indicatorPosition(this.state);
                break;
            default:
                value = PullRefreshState.progressOf(this.state);
                break;
        }
        return Float.valueOf(value);
    }
}
