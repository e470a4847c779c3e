/*
 * Holds an article and a CoilNetwork and, when invoked with a y_2 scope, a composer and flags,
 * passes all five to one of two ArticleCoverBigKt content functions chosen by kind.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.Article;

public final class ArticleCoverLambda implements v7.f_2 {
    public final Article article;

    public final CoilNetwork coilNetwork;

    public final int kind;

    public ArticleCoverLambda(CoilNetwork coilNetwork, Article article, int kind) {
        super();
        this.kind = kind;
        this.coilNetwork = coilNetwork;
        this.article = article;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return ArticleCoverBigKt.articleImageContent(this.coilNetwork, this.article, (y_2) scope, (Y.m_2) composer, (Integer) flags);
            // Every kind except 0 falls through to the card content, so an unexpected kind still
            // renders a card instead of failing.
            default:
                return ArticleCoverBigKt.articleCardContent(this.coilNetwork, this.article, (y_2) scope, (Y.m_2) composer, (Integer) flags);
        }
    }
}
