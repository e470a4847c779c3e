/*
 * Captures the fourteen values needed to build the profile details grid. When the grid calls it
 * with a ComposableScope, it passes them, with the scope last, to
 * ProfileDetailsKt.buildProfileGrid and returns that result. Nothing is computed here, so any
 * change to what the grid receives belongs in the constructor arguments or in buildProfileGrid.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import android.content.Context;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.ProfileDetailsStates;
import com.tormevex.pressa.data.local.states.SubStatus;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;

import functions.IntCallback;

import lazygrid.ComposableScope;

import navigation.NavigationHelper;

import runtime.IntStateHolder;
import runtime.MutableState;

import unit.LayoutCoordinatesHolder;

public final class ProfileDetailsScreenLambda implements IntCallback {
    public final IntStateHolder content;
    public final LayoutCoordinatesHolder pagerState;
    public final MutableState onClick;
    public final MutableState onRetry;
    public final SubStatus subStatus;
    /**
     * Held under the wider ProfileDetailsStates type, though the constructor accepts only the
     * Success variant, so an instance cannot be built from any other details state.
     */
    public final ProfileDetailsStates detailsState;
    public final ProfileDetailsViewModel viewModel;
    public final MutableState onSubscribe;
    public final CoilNetwork network;
    public final MutableState onShare;
    public final MutableState onFollow;
    public final Context context;
    public final NavigationHelper dataSource;
    public final MutableState onOpen;

    /**
     * The six MutableState parameters are stored, in order, as onClick, onRetry, onSubscribe,
     * onShare, onFollow and onOpen. Swapping two of them still compiles but hands the wrong state
     * to the grid.
     */
    public ProfileDetailsScreenLambda(
            IntStateHolder intStateHolder,
            LayoutCoordinatesHolder layoutCoordinatesHolder,
            MutableState mutableState,
            MutableState mutableState2,
            SubStatus subStatus,
            ProfileDetailsStates.Success success,
            ProfileDetailsViewModel profileDetailsViewModel,
            MutableState mutableState3,
            CoilNetwork coilNetwork,
            MutableState mutableState4,
            MutableState mutableState5,
            Context context,
            NavigationHelper navigationHelper,
            MutableState mutableState6) {
        this.content = intStateHolder;
        this.pagerState = layoutCoordinatesHolder;
        this.onClick = mutableState;
        this.onRetry = mutableState2;
        this.subStatus = subStatus;
        this.detailsState = success;
        this.viewModel = profileDetailsViewModel;
        this.onSubscribe = mutableState3;
        this.network = coilNetwork;
        this.onShare = mutableState4;
        this.onFollow = mutableState5;
        this.context = context;
        this.dataSource = navigationHelper;
        this.onOpen = mutableState6;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-ComposableScope argument throws ClassCastException here, before buildProfileGrid
        // is called.
        ComposableScope profileReg = (ComposableScope) obj;
        IntStateHolder content = this.content;
        LayoutCoordinatesHolder pagerState = this.pagerState;
        MutableState onClick = this.onClick;
        MutableState onRetry = this.onRetry;
        SubStatus subStatus = this.subStatus;
        ProfileDetailsStates detailsState = this.detailsState;
        ProfileDetailsViewModel viewModel = this.viewModel;
        MutableState onSubscribe = this.onSubscribe;
        CoilNetwork network = this.network;
        MutableState onShare = this.onShare;
        MutableState onFollow = this.onFollow;
        Context context = this.context;
        NavigationHelper dataSource = this.dataSource;
        MutableState onOpen = this.onOpen;
        // Argument order must match buildProfileGrid's parameter list, with the receiving scope in
        // the final position.
        return ProfileDetailsKt.buildProfileGrid(
                content,
                pagerState,
                onClick,
                onRetry,
                subStatus,
                detailsState,
                viewModel,
                onSubscribe,
                network,
                onShare,
                onFollow,
                context,
                dataSource,
                onOpen,
                profileReg);
    }
}
