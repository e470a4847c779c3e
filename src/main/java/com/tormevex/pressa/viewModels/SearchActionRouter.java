/*
 * No-argument factory bound to a SearchViewModel that builds one search source per call, chosen by
 * the selector: 0 article-magazine, 1 article, 2 book, 3 magazine, and any other value article.
 * The last three go through the createEverything builders.
 */
package com.tormevex.pressa.viewModels;

public final class SearchActionRouter implements v7.a_2 {
    public final int selector;
    /**
     * Handed unchanged to whichever builder the selector picks, so every source this router builds
     * gets the same view model.
     */
    public final com.tormevex.pressa.viewModels.SearchViewModel viewModel;

    public SearchActionRouter(com.tormevex.pressa.viewModels.SearchViewModel searchViewModel, int selector) {
        this.selector = selector;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return SearchViewModel.createArticleMagazineSource(viewModel);
            case 1:
                return SearchViewModel.createArticleSource(viewModel);
            case 2:
                return SearchViewModel.createEverythingBookSource(viewModel);
            case 3:
                return SearchViewModel.createEverythingMagazineSource(viewModel);
            default:
                return SearchViewModel.createEverythingArticleSource(viewModel);
        }
    }
}
