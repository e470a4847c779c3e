/*
 * Routes a favourite toggle to HomeScreenKt with the captured Activity and HomeViewModel. The kind
 * records where the toggle came from: an article, a magazine or the slider.
 */
package com.tormevex.pressa.ui.compose.screens.home;

import android.app.Activity;

import com.tormevex.pressa.data.remote.dto.ToggleActionBody;
import com.tormevex.pressa.viewModels.HomeViewModel;

import v7.c_2;

public final class HomeToggleLambda implements c_2 {
    public final int kind;
    public final Activity activity;
    public final HomeViewModel viewModel;

    public HomeToggleLambda(Activity activity, HomeViewModel homeViewModel, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.viewModel = homeViewModel;
    }

    /**
     * Each branch casts the argument to ToggleActionBody, so a different argument type throws
     * ClassCastException whatever the kind. The three branches differ only in which handler they
     * call.
     */
    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                {
                    HomeViewModel model = this.viewModel;
                    ToggleActionBody body = (ToggleActionBody) value;
                    return HomeScreenKt.onFavoriteToggledFromArticle(activity, model, body);
                }
            // Kind 1 is the magazine source. Kind 0 above is the article source.
            case 1:
                {
                    HomeViewModel model = this.viewModel;
                    ToggleActionBody body = (ToggleActionBody) value;
                    return HomeScreenKt.onFavoriteToggledFromMagazine(activity, model, body);
                }
            // Any kind other than 0 or 1 is treated as a slider toggle, so an unexpected kind is
            // not rejected and runs the slider handler.
            default:
                {
                    HomeViewModel model = this.viewModel;
                    ToggleActionBody body = (ToggleActionBody) value;
                    return HomeScreenKt.onFavoriteToggledFromSlider(activity, model, body);
                }
        }
    }
}
