/*
 * No-argument factory bound to a BookListViewModel. Selector 0 builds the initial book source
 * through createInitialBookSource, and any other value builds a new genre source.
 */
package com.tormevex.pressa.viewModels;

public final class BookListActionRouter implements v7.a_2 {
    public final int selector;
    public final BookListViewModel viewModel;

    public BookListActionRouter(BookListViewModel bookListViewModel, int selector) {
        this.selector = selector;
        this.viewModel = bookListViewModel;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return BookListViewModel.createInitialBookSource(viewModel);
            default:
                return BookListViewModel.createNewGenreSource(viewModel);
        }
    }
}
