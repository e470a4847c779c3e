/*
 * One-argument callback bound to a ProfileDetailsViewModel. Selector 0 handles the logout
 * BaseResponse, and any other value applies a ProfileDetailsStates value to the view model.
 */
package com.tormevex.pressa.viewModels;

import com.tormevex.pressa.data.local.states.ProfileDetailsStates;
import com.tormevex.pressa.data.remote.dto.BaseResponse;

public final class ProfileDetailsRouter implements v7.c_2 {
    public final int selector;
    public final ProfileDetailsViewModel viewModel;

    public ProfileDetailsRouter(ProfileDetailsViewModel profileDetailsViewModel, int selector) {
        this.selector = selector;
        this.viewModel = profileDetailsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A BaseResponse reaching a router with a non-zero selector fails the ProfileDetailsStates
        // cast.
        switch (selector) {
            case 0:
                return ProfileDetailsViewModel$logout$1.handleLogoutResponse(viewModel, (BaseResponse) obj);
            default:
                return ProfileDetailsViewModel$logout$1.applyDetailsState(viewModel, (ProfileDetailsStates) obj);
        }
    }
}
