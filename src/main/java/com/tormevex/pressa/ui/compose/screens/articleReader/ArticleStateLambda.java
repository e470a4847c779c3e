/*
 * Zero-argument callback that hands a captured successful reader state to one of two
 * ArticleReaderScreenKt readers and returns the result unchanged.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader;

import com.tormevex.pressa.data.local.states.ArticlesReaderState;

import v7.a_2;

public final class ArticleStateLambda implements a_2 {
    // Selects which ArticleReaderScreenKt reader of the state runs.
    public final int variant;
    public final ArticlesReaderState state;

    /**
     * Only a Success can be passed in, though the field is typed as the wider ArticlesReaderState.
     */
    public ArticleStateLambda(ArticlesReaderState.Success success, int i) {
        this.variant = i;
        this.state = success;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ArticleReaderScreenKt.readSuccessState(this.state);
            default:
                return ArticleReaderScreenKt.readSuccessStateInner(this.state);
        }
    }
}
