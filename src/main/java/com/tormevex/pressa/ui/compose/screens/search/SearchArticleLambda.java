/*
 * Binds a navigation controller and one search article into a no-argument callback that forwards
 * both to an article opener chosen by kind.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import com.tormevex.pressa.data.remote.dto.SearchArticle;

import p3.o_2;

public final class SearchArticleLambda implements v7.a_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final o_2 navController;

    public final SearchArticle article;

    public SearchArticleLambda(o_2 navController, SearchArticle article, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.article = article;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SearchArticle searchArticle = this.article;
        o_2 navController = this.navController;
        // Kind 0 uses the ArticleContentKt reader opener, and any other value uses the
        // ArticleHorizontalContentKt one. The fields are read into locals first, so both branches
        // pass the same pair.
        switch (kind) {
            case 0:
                return ArticleContentKt.openSearchArticleReader(navController, searchArticle);
            default:
                return ArticleHorizontalContentKt.navigateToArticleReader(navController, searchArticle);
        }
    }
}
