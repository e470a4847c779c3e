/*
 * Wraps a successful news reader state in a no-argument function. Kind 0 returns
 * NewsReaderKt.isNightReadingMode of that state, and any other kind returns
 * NewsReaderKt.getReadingFontSizeState of it.
 */
package com.tormevex.pressa.ui.compose.screens.newsReader;

import com.tormevex.pressa.data.local.states.NewsReaderState;

import v7.Function0;

public final class NewsReaderLambda implements Function0 {
    // Selects which lambda body this instance runs
    public final int kind;
    /**
     * Only a NewsReaderState.Success can reach this field, because the constructor takes no other
     * type.
     */
    public final NewsReaderState state;

    public NewsReaderLambda(NewsReaderState.Success success, int kind) {
        this.kind = kind;
        this.state = success;
    }

    @Override // v7.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NewsReaderKt.isNightReadingMode(this.state);
            default:
                return NewsReaderKt.getReadingFontSizeState(this.state);
        }
    }
}
