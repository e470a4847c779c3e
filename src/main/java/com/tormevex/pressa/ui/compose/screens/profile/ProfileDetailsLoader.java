/*
 * Pairs a ProfileDetailsViewModel with a MutableState. When run, it forwards both to the
 * unsubscribe confirmation handler for selector 0, or to the logout confirmation handler for any
 * other selector.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;

import functions.Block;

import runtime.MutableState;

public final class ProfileDetailsLoader implements Block {
    public final int i;
    public final ProfileDetailsViewModel viewModel;
    /**
     * The same state instance goes to whichever handler runs; that handler decides what is read
     * from it or written to it.
     */
    public final MutableState content;

    public ProfileDetailsLoader(ProfileDetailsViewModel profileDetailsViewModel, MutableState mutableState, int i) {
        this.i = i;
        this.viewModel = profileDetailsViewModel;
        this.content = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return ProfileDetailsKt.onUnsubscribeConfirmed(this.viewModel, this.content);
            default:
                return ProfileDetailsKt.onLogoutConfirmed(this.viewModel, this.content);
        }
    }
}
