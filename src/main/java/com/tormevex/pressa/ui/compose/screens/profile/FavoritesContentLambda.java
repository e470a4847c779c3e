/*
 * Serves as the per-item content callback for three lazy grids: article bookmarks, favorite
 * magazines and interests, chosen by the selector. The three untyped Object fields hold what each
 * branch needs and are cast back on invoke, so the stored objects must match the branch the
 * selector picks. The item scope, index, composer and int mask from the grid are passed through
 * unchanged.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.data.local.states.ArticlesListState;
import com.tormevex.pressa.data.local.states.MagFavStates;
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;
import com.tormevex.pressa.viewModels.ProfileFavoritesViewModel;

import functions.Block;
import functions.QuadCallback;

import lazygrid.LazyGridItemScope;

import navigation.NavigationHelper;

import runtime.Composer;
import runtime.MutableState;

public final class FavoritesContentLambda implements QuadCallback {
    public final int i;
    public final Object favoritesViewModel;
    public final Object favStates;
    public final Object sourceHolder;

    /**
     * Positions map to favStates, favoritesViewModel and sourceHolder. For selector 0 these are
     * ArticlesListState, ProfileBookMarkViewModel and NavigationHelper. For selectors other than 0
     * and 1 they are a Block, a MutableState and a CoilNetwork. A mismatch shows up only as a
     * ClassCastException when invoke runs.
     */
    public FavoritesContentLambda(Object obj, Object obj2, Object obj3, int i) {
        this.i = i;
        this.favStates = obj;
        this.favoritesViewModel = obj2;
        this.sourceHolder = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyGridItemScope favoriteItem = (LazyGridItemScope) obj;
        int itemIdx = ((Integer) obj2).intValue();
        Composer favoriteComposer = (Composer) obj3;
        // Unboxing the index and mask throws NullPointerException for a null argument, whichever
        // branch is chosen.
        int mask = ((Integer) obj4).intValue();
        switch (this.i) {
            case 0:
                return ProfileBookMarksKt.renderArticleBookmarkItem((ArticlesListState) this.favStates, (ProfileBookMarkViewModel) this.favoritesViewModel, (NavigationHelper) this.sourceHolder, favoriteItem, itemIdx, favoriteComposer, mask);
            case 1:
                return ProfileFavoritesKt.buildFavoriteItem((MagFavStates) this.favStates, (NavigationHelper) this.sourceHolder, (ProfileFavoritesViewModel) this.favoritesViewModel, favoriteItem, itemIdx, favoriteComposer, mask);
            // Reached by any selector other than 0 or 1, including negative values.
            default:
                return ProfileInterestsKt.interestItem((Block) this.favStates, (MutableState) this.favoritesViewModel, (CoilNetwork) this.sourceHolder, favoriteItem, itemIdx, favoriteComposer, mask);
        }
    }

    /**
     * Fixes the selector to 1. The navigation helper comes second and the view model third, each
     * stored in the field that the favorites branch casts it from.
     */
    public FavoritesContentLambda(MagFavStates magFavStates, NavigationHelper navigationHelper, ProfileFavoritesViewModel profileFavoritesViewModel) {
        this.i = 1;
        this.favStates = magFavStates;
        this.sourceHolder = navigationHelper;
        this.favoritesViewModel = profileFavoritesViewModel;
    }
}
