/*
 * Adapts a String-and-List callback into a filter update on ProfileBookMarksKt, with the view
 * model bound at construction and the int selector choosing the article or magazine handler.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;

import functions.ComposableContent;

import java.util.List;

public final class BookMarkSearchLambda implements ComposableContent {
    public final int i;
    public final ProfileBookMarkViewModel bookMarkViewModel;

    public BookMarkSearchLambda(ProfileBookMarkViewModel profileBookMarkViewModel, int i) {
        this.i = i;
        this.bookMarkViewModel = profileBookMarkViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        List list = (List) obj2;
        // Selector 0 goes to the article filters, and every other value goes to the magazine
        // filters, not just 1. A null String or List passes both casts unchanged.
        switch (this.i) {
            case 0:
                return ProfileBookMarksKt.onArticleFiltersChanged(this.bookMarkViewModel, str, list);
            default:
                return ProfileBookMarksKt.onMagazineFiltersChanged(this.bookMarkViewModel, str, list);
        }
    }
}
