/*
 * Zero-argument callback that opens the entry at a captured index of a captured list through a
 * navigation controller, routed either to the article reader or to home magazine content.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader;

import com.tormevex.pressa.ui.compose.screens.home.HomeMagazineContentKt;

import java.util.List;

import p3.C_2;

import v7.a_2;

public final class ArticleListLambda implements a_2 {
    // 0 opens an article, 1 opens a magazine from the home content.
    public final int variant;
    public final int index;
    public final List list;
    public final C_2 state;

    /**
     * The two constructors differ only in parameter order, and that order alone sets variant:
     * controller first gives 0, list first gives 1.
     */
    public ArticleListLambda(C_2 navHostController, List list, int i) {
        this.variant = 0;
        this.state = navHostController;
        this.list = list;
        this.index = i;
    }

    public ArticleListLambda(List list, int i, C_2 navHostController) {
        this.variant = 1;
        this.list = list;
        this.index = i;
        this.state = navHostController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ArticleReaderScreenKt.openArticleAt(this.list, this.index, this.state);
            default:
                return HomeMagazineContentKt.openMagazineAt(this.list, this.index, this.state);
        }
    }
}
