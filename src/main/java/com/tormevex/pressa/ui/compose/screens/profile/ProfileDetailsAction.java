/*
 * Wraps one ProfileDetailsViewModel in a no-argument action that runs one of six profile
 * operations in ProfileDetailsKt. These include saving the profile or photo and subscribing or
 * unsubscribing, chosen by the selector.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;

import functions.Block;

public final class ProfileDetailsAction implements Block {
    public final int i;
    public final ProfileDetailsViewModel viewModel;

    public ProfileDetailsAction(ProfileDetailsViewModel profileDetailsViewModel, int i) {
        this.i = i;
        this.viewModel = profileDetailsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return ProfileDetailsKt.saveProfileAction(this.viewModel);
            case 1:
                return ProfileDetailsKt.savePhoto(this.viewModel);
            case 2:
                return ProfileDetailsKt.subscribe(this.viewModel);
            case 3:
                return ProfileDetailsKt.unsubscribe(this.viewModel);
            case 4:
                return ProfileDetailsKt.subscribeFromDialog(this.viewModel);
            // Every selector outside 0 to 4 saves the profile name.
            default:
                return ProfileDetailsKt.saveProfileName(this.viewModel);
        }
    }
}
