/*
 * One-argument callback that builds article reader content for a successful reader state. It
 * captures the state, a position, image loading, update states, the activity, the view model,
 * localization, three mutable states and a navigation controller, then forwards them with its
 * argument cast to w_2 to ArticleReaderScreenKt.articleReaderContent.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader;

import G.w_2;

import Y.c0_2;

import android.app.Activity;

import com.tormevex.pressa.common.locale.Localization;
import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.ArticlesReaderState;
import com.tormevex.pressa.data.local.states.UpdateContentStates;
import com.tormevex.pressa.viewModels.ArticleReaderViewModel;

import p3.C_2;

import v7.c_2;

public final class ArticleContentLambda implements c_2 {
    public final c0_2 firstState;
    public final c0_2 secondState;
    public final C_2 navController;
    /**
     * The only constructor accepts ArticlesReaderState.Success, so this widened field always holds
     * a Success.
     */
    public final ArticlesReaderState state;
    public final int position;
    public final CoilNetwork coilNetwork;
    public final UpdateContentStates updateStates;
    public final Activity activity;
    public final ArticleReaderViewModel viewModel;
    public final c0_2 thirdState;
    public final Localization localization;

    /**
     * Parameters arrive in a different order from the field declarations; the three states fill
     * firstState, secondState and thirdState in the order passed, and invoke passes firstState
     * before localization, matching the constructor order.
     */
    public ArticleContentLambda(ArticlesReaderState.Success success, int i, CoilNetwork coilNetwork, UpdateContentStates updateContentStates, Activity activity, ArticleReaderViewModel articleReaderViewModel, c0_2 mutableState, Localization localization, c0_2 mutableState2, c0_2 mutableState3, C_2 navHostController) {
        this.state = success;
        this.position = i;
        this.coilNetwork = coilNetwork;
        this.updateStates = updateContentStates;
        this.activity = activity;
        this.viewModel = articleReaderViewModel;
        this.firstState = mutableState;
        this.localization = localization;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke(Object obj) {
        return ArticleReaderScreenKt.articleReaderContent(this.state, this.position, this.coilNetwork, this.updateStates, this.activity, this.viewModel, this.firstState, this.localization, this.secondState, this.thirdState, this.navController, (w_2) obj);
    }
}
