/*
 * One-argument callback bound to a MagazineListViewModel. Selector 0 hands a loaded category list
 * to onCategoriesLoaded, and any other value publishes an UpdateFavStates favorite status.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.UpdateFavStates;

import java.util.List;

public final class MagazineListCallbackRouter implements v7.c_2 {
    public final int selector;
    public final MagazineListViewModel viewModel;

    public MagazineListCallbackRouter(MagazineListViewModel magazineListViewModel, int selector) {
        this.selector = selector;
        this.viewModel = magazineListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (selector) {
            case 0:
                // The List is passed on unchecked, so its element type is not verified here.
                return MagazineListViewModel$loadCategories$1.onCategoriesLoaded(viewModel, (List) obj);
            default:
                return MagazineListViewModel$toggleFavoriteStatus$1.publishFavStatus(viewModel, (UpdateFavStates) obj);
        }
    }
}
