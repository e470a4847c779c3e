/*
 * Serves as a one-argument callback for four results: a grid size change on the details screen,
 * building the favorites grid, building the interests grid, and an image permission result. The
 * argument is a ContentSize, a ComposableScope, a ComposableScope or a Boolean depending on the
 * selector. The three untyped fields are cast per branch, so what is stored must match the
 * selector.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import activity.ActivityLauncher;

import android.content.Context;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.MagFavStates;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;
import com.tormevex.pressa.viewModels.ProfileFavoritesViewModel;

import functions.Block;
import functions.IntCallback;

import lazygrid.ComposableScope;

import navigation.NavigationHelper;

import runtime.IntStateHolder;
import runtime.MutableState;

import unit.ContentSize;
import unit.LayoutCoordinatesHolder;

public final class ProfileSectionResultLambda implements IntCallback {
    public final int i;
    public final Object param;
    public final Object use;
    public final Object network;

    /**
     * Arguments land in use, network and param, in that order. Selector 0 needs a
     * LayoutCoordinatesHolder, an IntStateHolder and a MutableState. Selector 1 needs a
     * MagFavStates, a NavigationHelper and a ProfileFavoritesViewModel. Selectors from 3 up need a
     * ProfileDetailsViewModel, a Context and an ActivityLauncher.
     */
    public ProfileSectionResultLambda(Object obj, Object obj2, Object obj3, int i) {
        this.i = i;
        this.use = obj;
        this.network = obj2;
        this.param = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0:
                return ProfileDetailsKt.onGridSizeChanged(
                        (LayoutCoordinatesHolder) this.use,
                        (IntStateHolder) this.network,
                        (MutableState) this.param,
                        (ContentSize) obj);
            case 1:
                return ProfileFavoritesKt.buildFavoriteGrid(
                        (MagFavStates) this.use,
                        (NavigationHelper) this.network,
                        (ProfileFavoritesViewModel) this.param,
                        (ComposableScope) obj);
            case 2:
                ComposableScope profileReg = (ComposableScope) obj;
                return ProfileInterestsKt.interestGrid(
                        (MutableState) this.param, (Block) this.use, (CoilNetwork) this.network, profileReg);
            default:
                // The Boolean is passed boxed, so a null permission result reaches
                // onImagePermissionResult instead of failing here.
                return ProfileMainScreenKt.onImagePermissionResult(
                        (ProfileDetailsViewModel) this.use,
                        (Context) this.network,
                        (ActivityLauncher) this.param,
                        (Boolean) obj);
        }
    }

    /**
     * Fixes the selector to 2. The MutableState comes first here but is stored in param, which
     * interestGrid takes as its first argument.
     */
    public ProfileSectionResultLambda(MutableState mutableState, Block block, CoilNetwork coilNetwork) {
        this.i = 2;
        this.param = mutableState;
        this.use = block;
        this.network = coilNetwork;
    }
}
