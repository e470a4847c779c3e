/*
 * One-argument callback that holds a BaseViewModel and hands each incoming state or list to one
 * handler, spread across ten different view models. The selector, set once, decides both the
 * handler and the concrete class the stored view model is cast to. A router therefore works only
 * with the view model its selector names.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.BookmarkReaderStates;
import com.tormevex.pressa.data.local.states.FaqViewState;
import com.tormevex.pressa.data.local.states.FeedBackViewState;
import com.tormevex.pressa.data.local.states.MagFavStates;
import com.tormevex.pressa.data.local.states.NewsReaderState;
import com.tormevex.pressa.data.remote.dto.Authorization;

import java.util.List;

public final class ViewModelStateRouter implements v7.c_2 {
    public final int selector;
    public final com.tormevex.pressa.core.base.BaseViewModel viewModel;

    public ViewModelStateRouter(com.tormevex.pressa.core.base.BaseViewModel baseViewModel, int selector) {
        this.selector = selector;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0, 1, 6 and 8 take a raw List, while the rest cast to a specific state type or
        // to Authorization.
        switch (selector) {
            case 0:
                return ArticlesListViewModel$loadCategories$1.onCategoriesLoaded((ArticlesListViewModel) viewModel, (List) obj);
            case 1:
                return BookListViewModel$loadGenres$1.onGenresLoaded((BookListViewModel) viewModel, (List) obj);
            case 2:
                return BookmarkReaderViewModel$loadBookmarks$1.updateBookmarkPages((BookmarkReaderViewModel) viewModel, (BookmarkReaderStates) obj);
            case 3:
                return FAQViewModel$loadFaq$1.updateViewState((FAQViewModel) viewModel, (FaqViewState) obj);
            case 4:
                return FeedBackViewModel$postFeedBack$1.updateViewState((FeedBackViewModel) viewModel, (FeedBackViewState) obj);
            case 5:
                return MainViewModel$sendSidForAuth$1.onAuthorized((MainViewModel) viewModel, (Authorization) obj);
            case 6:
                return NewsListViewModel$loadCategories$1.addLoadedCategories((NewsListViewModel) viewModel, (List) obj);
            case 7:
                return NewsReaderViewModel$loadNewsData$1.applyReadingState((NewsReaderViewModel) viewModel, (NewsReaderState) obj);
            case 8:
                return PlayerViewModel$getSavedContentData$1$1.handleBooks((PlayerViewModel) viewModel, (List) obj);
            // Default needs a ProfileFavoritesViewModel and a MagFavStates for 9 and any unlisted
            // value; by contrast, selector 3 needs an FAQViewModel and a FaqViewState.
            default:
                return ProfileFavoritesViewModel$loadFavorites$1.publishState((ProfileFavoritesViewModel) viewModel, (MagFavStates) obj);
        }
    }
}
