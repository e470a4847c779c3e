/*
 * One-argument callback bound to a HomeViewModel that routes each incoming state or result to the
 * matching home-screen handler. The selector, fixed when the router is made, picks one of fourteen
 * targets: contacts, opening the lucky article, favorite status, and eleven section updaters for
 * banners, articles, news, books and magazines. Each handler receives the view model and the
 * argument cast to the state type it expects.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.ContactsViewState;
import com.tormevex.pressa.data.local.states.FetchArticles;
import com.tormevex.pressa.data.local.states.FetchBanners;
import com.tormevex.pressa.data.local.states.FetchBooks;
import com.tormevex.pressa.data.local.states.FetchMagazines;
import com.tormevex.pressa.data.local.states.FetchNews;
import com.tormevex.pressa.data.local.states.UpdateFavStates;
import com.tormevex.pressa.data.remote.dto.BaseArticle;

public final class HomeStateRouter implements v7.c_2 {
    public final int selector;
    public final HomeViewModel viewModel;

    public HomeStateRouter(HomeViewModel homeViewModel, int selector) {
        this.selector = selector;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 6 to 9 all take FetchBooks and 10 to 12 all take FetchMagazines, so swapping
        // two selectors within a group raises no cast error but updates the wrong section.
        switch (selector) {
            case 0:
                return HomeViewModel$loadMainPage$13.publishContactsViewState(viewModel, (ContactsViewState) obj);
            case 1:
                return HomeViewModel$onFeelLuckyBtnClick$1.emitOpenArticle(viewModel, (BaseArticle) obj);
            case 2:
                return HomeViewModel$toggleFavorite$1.publishFavStatus(viewModel, (UpdateFavStates) obj);
            case 3:
                return HomeViewModel.updateBanners(viewModel, (FetchBanners) obj);
            case 4:
                return HomeViewModel.updateNewArticles(viewModel, (FetchArticles) obj);
            case 5:
                return HomeViewModel.updateTopNews(viewModel, (FetchNews) obj);
            case 6:
                return HomeViewModel.updatePopularBooks(viewModel, (FetchBooks) obj);
            case 7:
                return HomeViewModel.updateNewBooks(viewModel, (FetchBooks) obj);
            case 8:
                return HomeViewModel.updateRecBooks(viewModel, (FetchBooks) obj);
            case 9:
                return HomeViewModel.updateParentBooks(viewModel, (FetchBooks) obj);
            case 10:
                return HomeViewModel.updateNewMagazines(viewModel, (FetchMagazines) obj);
            case 11:
                return HomeViewModel.updateTopMagazines(viewModel, (FetchMagazines) obj);
            case 12:
                return HomeViewModel.updateFreeMagazines(viewModel, (FetchMagazines) obj);
            // Default updates the top articles, takes FetchArticles like case 4, and catches 13,
            // any higher selector and any negative one.
            default:
                return HomeViewModel.updateTopArticles(viewModel, (FetchArticles) obj);
        }
    }
}
