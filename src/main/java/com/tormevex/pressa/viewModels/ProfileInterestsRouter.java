/*
 * One-argument callback bound to a ProfileInterestsViewModel. Selector 0 publishes an
 * InterestState from the interests load, and any other value publishes an InterestSavingState from
 * the save.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.InterestSavingState;
import com.tormevex.pressa.data.local.states.InterestState;

public final class ProfileInterestsRouter implements v7.c_2 {
    public final int selector;
    public final ProfileInterestsViewModel viewModel;

    public ProfileInterestsRouter(ProfileInterestsViewModel profileInterestsViewModel, int selector) {
        this.selector = selector;
        this.viewModel = profileInterestsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each instance accepts only the state type of its own case; the other type throws
        // ClassCastException.
        switch (selector) {
            case 0:
                return ProfileInterestsViewModel$loadInterests$1.publishInterestsState(viewModel, (InterestState) obj);
            default:
                return ProfileInterestsViewModel$save$2.publishInterestSavingState(viewModel, (InterestSavingState) obj);
        }
    }
}
