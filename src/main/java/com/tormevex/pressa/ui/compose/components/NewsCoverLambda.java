/*
 * Captures a news item and a CoilNetwork and, when invoked with a y_2 scope, a composer and flags,
 * draws either the news card content for kind 0 or the cover image for any other kind.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.remote.dto.BaseNews;

public final class NewsCoverLambda implements v7.f_2 {
    public final CoilNetwork coilNetwork;

    public final int kind;

    public final BaseNews news;

    public NewsCoverLambda(CoilNetwork coilNetwork, BaseNews news, int kind) {
        super();
        this.kind = kind;
        this.coilNetwork = coilNetwork;
        this.news = news;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return NewsCoverKt.newsCardContent(this.coilNetwork, this.news, (y_2) scope, (Y.m_2) composer, (Integer) flags);
            // Any non-zero kind, negative values included, reaches the cover image path.
            default:
                return NewsCoverKt.drawCoverImage(this.coilNetwork, this.news, (y_2) scope, (Y.m_2) composer, (Integer) flags);
        }
    }
}
