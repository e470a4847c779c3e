/*
 * One-argument callback that carries a view model, the ToggleActionBody that was sent and a state
 * holder, so the toggle response can be handled together with the request that produced it.
 * Selector 0 routes to the magazine details handler, and any other value to the magazine list
 * handler.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.remote.dto.BaseResponse;
import com.tormevex.pressa.data.remote.dto.ToggleActionBody;

public final class ToggleFavoriteCallbackRouter implements v7.c_2 {
    public final ToggleActionBody body;
    public final H7.y_2 stateHolder;
    public final int selector;
    public final com.tormevex.pressa.core.base.BaseViewModel viewModel;

    public ToggleFavoriteCallbackRouter(com.tormevex.pressa.core.base.BaseViewModel baseViewModel, ToggleActionBody toggleActionBody, H7.y_2 stateHolder, int selector) {
        this.selector = selector;
        this.viewModel = baseViewModel;
        this.body = toggleActionBody;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        // The view model is downcast per case, so a selector-0 router must hold a
        // MagazineDetailsViewModel and any other router a MagazineListViewModel.
        switch (selector) {
            case 0:
                return MagazineDetailsViewModel$toggleFavoriteStatus$1.handleToggleResponse((MagazineDetailsViewModel) viewModel, body, stateHolder, (BaseResponse) obj);
            default:
                return MagazineListViewModel$toggleFavoriteStatus$1.handleToggleResponse((MagazineListViewModel) viewModel, body, stateHolder, (BaseResponse) obj);
        }
    }
}
