/*
 * Captures a HomeViewModel in a no-argument callback that triggers either the feel-lucky action or
 * a reload of the main page.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import com.tormevex.pressa.viewModels.HomeViewModel;

import v7.a_2;

public final class HomeViewModelLambda implements a_2 {
    public final int kind;
    public final HomeViewModel viewModel;

    public HomeViewModelLambda(HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomeScreenKt.onFeelLuckyClick(viewModel);
            // Every kind except 0 reloads the main page.
            default:
                return HomeScreenKt.reloadMainPage(viewModel);
        }
    }
}
