/*
 * Supplies per-item content for six result lists, all built from the same MagazineCallbacks and
 * NavigationHelper. These are history articles and magazines, plus search results in vertical and
 * horizontal layouts. The index, composer and int flag are unboxed once before the switch and
 * passed unchanged to every branch. Only the scope argument is cast per branch, to LazyItemScope
 * for the two article search lists and to LazyGridItemScope for the rest.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.ui.compose.screens.search.ArticleContentKt;
import com.tormevex.pressa.ui.compose.screens.search.ArticleHorizontalContentKt;
import com.tormevex.pressa.ui.compose.screens.search.MagazineContentKt;
import com.tormevex.pressa.ui.compose.screens.search.MagazineHorizontalContentKt;

import functions.QuadCallback;

import items.MagazineCallbacks;

import lazygrid.LazyGridItemScope;

import lazylist.LazyItemScope;

import navigation.NavigationHelper;

import runtime.Composer;

public final class ProfileSearchContentLambda implements QuadCallback {
    public final int i;
    public final MagazineCallbacks holder;
    public final NavigationHelper dataSource;

    public ProfileSearchContentLambda(MagazineCallbacks magazineCallbacks, NavigationHelper navigationHelper, int i) {
        this.i = i;
        this.holder = magazineCallbacks;
        this.dataSource = navigationHelper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unboxing happens before dispatch, so a null index or flag throws NullPointerException
        // whichever branch is selected.
        int itemIdx = ((Integer) obj2).intValue();
        Composer articleComposer = (Composer) obj3;
        int zoomFlag = ((Integer) obj4).intValue();
        switch (this.i) {
            case 0:
                return ProfileHistoryKt.articleItem(
                        this.holder, this.dataSource, (LazyGridItemScope) obj, itemIdx, articleComposer, zoomFlag);
            case 1:
                return ProfileHistoryKt.magazineItem(
                        this.holder, this.dataSource, (LazyGridItemScope) obj, itemIdx, articleComposer, zoomFlag);
            case 2:
                // Branches 2 and 3 render into lazy lists, so a grid item scope passed here throws
                // ClassCastException.
                LazyItemScope itemReg = (LazyItemScope) obj;
                return ArticleContentKt.searchResultItemContent(
                        this.holder, this.dataSource, itemReg, itemIdx, articleComposer, zoomFlag);
            case 3:
                LazyItemScope itemReg2 = (LazyItemScope) obj;
                return ArticleHorizontalContentKt.renderArticleItem(
                        this.holder, this.dataSource, itemReg2, itemIdx, articleComposer, zoomFlag);
            case 4:
                return MagazineContentKt.magazineSearchItem(
                        this.holder, this.dataSource, (LazyGridItemScope) obj, itemIdx, articleComposer, zoomFlag);
            // Reached by every selector above 4 and by negative ones.
            default:
                return MagazineHorizontalContentKt.searchMagazineItem(
                        this.holder, this.dataSource, (LazyGridItemScope) obj, itemIdx, articleComposer, zoomFlag);
        }
    }
}
