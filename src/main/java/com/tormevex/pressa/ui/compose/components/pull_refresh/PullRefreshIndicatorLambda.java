/*
 * Two-argument callback that renders the pull-refresh indicator body by forwarding the captured
 * color, state and refreshing flag, plus the first argument cast to m_2 and the second unboxed as
 * an int, to PullRefreshIndicatorKt.indicatorContent.
 */
package com.tormevex.pressa.ui.compose.components.pull_refresh;

import Y.m_2;

import v7.e_2;

public final class PullRefreshIndicatorLambda implements e_2 {
    public final boolean refreshing;
    public final long color;
    public final PullRefreshState state;

    public PullRefreshIndicatorLambda(boolean z, long j, PullRefreshState pullRefreshState) {
        this.refreshing = z;
        this.color = j;
        this.state = pullRefreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        m_2 composer = (m_2) obj;
        int intValue = ((Integer) obj2).intValue();
        return PullRefreshIndicatorKt.indicatorContent(this.color, this.state, this.refreshing, composer, intValue);
    }
}
