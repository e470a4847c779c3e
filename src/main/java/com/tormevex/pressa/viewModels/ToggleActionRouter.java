/*
 * No-argument factory that turns a stored ToggleActionBody into a loading state for a favorite
 * toggle. Selector 0 uses the home helper, 1 the magazine details helper, and any other value the
 * magazine list helper.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.remote.dto.ToggleActionBody;

public final class ToggleActionRouter implements v7.a_2 {
    public final int selector;
    /**
     * Fixed at construction, so the loading state is always built from the body this router was
     * created with.
     */
    public final ToggleActionBody toggleActionBody;

    public ToggleActionRouter(ToggleActionBody toggleActionBody, int selector) {
        this.selector = selector;
        this.toggleActionBody = toggleActionBody;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return HomeViewModel$toggleFavorite$1.loadingFavState(toggleActionBody);
            case 1:
                return MagazineDetailsViewModel$toggleFavoriteStatus$1.toggleLoadingState(toggleActionBody);
            default:
                return MagazineListViewModel$toggleFavoriteStatus$1.createLoadingState(toggleActionBody);
        }
    }
}
