/*
 * Captures a navigation controller, a search view model and a changed value. A two-argument invoke
 * forwards them, plus a composer and an Integer, to one of eight content functions spread over
 * four Kt classes. Cases 0 through 6 each map to one function, and kind 7 or any other value
 * reaches recomposeMagazineHorizontalContent. The captured changed is passed separately from the
 * call's own Integer, so each target receives both.
 */
package com.tormevex.pressa.ui.compose.screens.search;

import Y.m_2;

import com.tormevex.pressa.viewModels.SearchViewModel;

import p3.o_2;

public final class SearchContentLambda implements v7.e_2 {

    // Selects which content function invoke() forwards to.
    public final int kind;

    public final o_2 navController;

    public final SearchViewModel searchViewModel;

    /**
     * Fixed at construction and forwarded unchanged on every call, independent of the Integer
     * given to invoke.
     */
    public final int changed;

    public SearchContentLambda(o_2 navController, SearchViewModel searchViewModel, int changed, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.searchViewModel = searchViewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The functions pair up per class: 0 and 1 go to ArticleContentKt, 2 and 3 to
        // ArticleHorizontalContentKt, 4 and 5 to MagazineContentKt, and 6 plus the default to
        // MagazineHorizontalContentKt. The second argument is unboxed, so null throws
        // NullPointerException.
        switch (this.kind) {
            case 0:
                return ArticleContentKt.recomposeArticleContent(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ArticleContentKt.recomposeArticleContentPage(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 2:
                return ArticleHorizontalContentKt.recomposeArticleHorizontalContent(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ArticleHorizontalContentKt.restartArticleHorizontalContent(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 4:
                return MagazineContentKt.invokeMagazineContent(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 5:
                return MagazineContentKt.reinvokeMagazineContent(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            case 6:
                return MagazineHorizontalContentKt.recomposeMagazineHorizontalContentLazy(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
            default:
                return MagazineHorizontalContentKt.recomposeMagazineHorizontalContent(this.navController, this.searchViewModel, this.changed, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
