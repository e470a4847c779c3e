/*
 * Routes a search string and filter list from the history screen to ProfileHistoryKt, bound to one
 * ProfileHistoryViewModel.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.viewModels.ProfileHistoryViewModel;

import functions.ComposableContent;

import java.util.List;

public final class HistorySearchLambda implements ComposableContent {
    public final int i;
    public final ProfileHistoryViewModel viewModel;

    public HistorySearchLambda(ProfileHistoryViewModel profileHistoryViewModel, int i) {
        this.i = i;
        this.viewModel = profileHistoryViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        List list = (List) obj2;
        // Selector 0 updates the article filters. Every other value, including negatives, falls to
        // the magazine handler.
        switch (this.i) {
            case 0:
                return ProfileHistoryKt.onArticleFiltersChanged(this.viewModel, str, list);
            default:
                return ProfileHistoryKt.onMagazineFiltersChanged(this.viewModel, str, list);
        }
    }
}
