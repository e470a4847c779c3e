/*
 * Supplies the sort dropdown content for the history grid. It forwards its bound callbacks,
 * MutableState, view model and list state, plus the item scope, composer and int flag, to
 * ProfileHistoryKt. Selector 0 builds the article dropdown, and every other value builds the
 * magazine dropdown.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.viewModels.ProfileHistoryViewModel;

import functions.DialogSetup;

import items.MagazineCallbacks;

import lazygrid.LazyGridItemScope;

import runtime.ComposeState;
import runtime.Composer;
import runtime.MutableState;

public final class HistoryContentLambda implements DialogSetup {
    public final int i;
    public final MagazineCallbacks holder;
    public final MutableState onClick;
    public final ProfileHistoryViewModel viewModel;
    public final ComposeState listState;

    public HistoryContentLambda(MagazineCallbacks magazineCallbacks, MutableState mutableState, ProfileHistoryViewModel profileHistoryViewModel, ComposeState composeState, int i) {
        this.i = i;
        this.holder = magazineCallbacks;
        this.onClick = mutableState;
        this.viewModel = profileHistoryViewModel;
        this.listState = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both casts run before the switch, so a wrong scope or composer fails here for either
        // branch.
        LazyGridItemScope item = (LazyGridItemScope) obj;
        Composer composer = (Composer) obj2;
        switch (this.i) {
            case 0:
                // The third argument is unboxed inside each branch, so a null there throws
                // NullPointerException.
                return ProfileHistoryKt.buildArticleSortDropdown(this.holder, this.onClick, this.viewModel, this.listState, item, composer, ((Integer) obj3).intValue());
            default:
                return ProfileHistoryKt.buildMagazineSortDropdown(this.holder, this.onClick, this.viewModel, this.listState, item, composer, ((Integer) obj3).intValue());
        }
    }
}
