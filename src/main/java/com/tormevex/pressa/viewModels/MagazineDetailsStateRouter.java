/*
 * One-argument callback bound to a MagazineDetailsViewModel. Selector 0 applies fetched magazine
 * details given as FetchMagazinesExt, and any other value emits a favorite-status update given as
 * UpdateFavStates.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.FetchMagazinesExt;
import com.tormevex.pressa.data.local.states.UpdateFavStates;

public final class MagazineDetailsStateRouter implements v7.c_2 {
    public final int selector;
    public final com.tormevex.pressa.viewModels.MagazineDetailsViewModel viewModel;

    public MagazineDetailsStateRouter(com.tormevex.pressa.viewModels.MagazineDetailsViewModel magazineDetailsViewModel, int selector) {
        this.selector = selector;
        this.viewModel = magazineDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type of the chosen case, so passing an UpdateFavStates to a
        // selector-0 router throws ClassCastException.
        switch (selector) {
            case 0:
                return MagazineDetailsViewModel$loadMagazineDetails$4.applyMagDetails(viewModel, (FetchMagazinesExt) obj);
            default:
                return MagazineDetailsViewModel$toggleFavoriteStatus$1.emitUpdateFavStatus(viewModel, (UpdateFavStates) obj);
        }
    }
}
