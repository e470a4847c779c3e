/*
 * No-argument factory holding a BaseViewModel. Selector 0 builds an article paging source, 1 a
 * magazine paging source, and any other value a news paging source.
 */
package com.tormevex.pressa.viewModels;

public final class ListViewModelActionRouter implements v7.a_2 {
    public final int selector;
    public final com.tormevex.pressa.core.base.BaseViewModel viewModel;

    public ListViewModelActionRouter(com.tormevex.pressa.core.base.BaseViewModel baseViewModel, int selector) {
        this.selector = selector;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke() {
        // The stored view model is downcast in each case, so it must be the concrete type the
        // selector expects, for example a MagazineListViewModel for selector 1; otherwise a
        // ClassCastException follows.
        switch (selector) {
            case 0:
                return ArticlesListViewModel.createArticlePagingSource((ArticlesListViewModel) viewModel);
            case 1:
                return MagazineListViewModel.createPagingSource((MagazineListViewModel) viewModel);
            default:
                return NewsListViewModel.createNewsPagingSource((NewsListViewModel) viewModel);
        }
    }
}
