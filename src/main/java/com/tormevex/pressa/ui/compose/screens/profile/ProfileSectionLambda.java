/*
 * Builds one of three grid items: the magazine filter dropdown or article filter dropdown on the
 * bookmarks screen, or the legal links item on the details screen. The first constructor stores a
 * List, a MutableState and a ProfileBookMarkViewModel for the dropdown branches. The second fixes
 * the selector to 2 and puts a Context and a NavigationHelper into the same two untyped fields,
 * which invoke casts per branch.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import android.content.Context;

import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;

import functions.DialogSetup;

import java.util.List;

import lazygrid.LazyGridItemScope;

import navigation.NavigationHelper;

import runtime.Composer;
import runtime.MutableState;

public final class ProfileSectionLambda implements DialogSetup {
    public final int i;
    public final Object listOrContext;
    public final Object shareHandler;
    public final MutableState state;

    /**
     * Only selectors 0 and 1 suit this constructor. Any other value sends invoke to the legal
     * links branch, whose Context cast a stored List cannot satisfy.
     */
    public ProfileSectionLambda(List list, MutableState mutableState, ProfileBookMarkViewModel profileBookMarkViewModel, int i) {
        this.i = i;
        this.listOrContext = list;
        this.state = mutableState;
        this.shareHandler = profileBookMarkViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LazyGridItemScope grid = (LazyGridItemScope) obj;
        Composer composer = (Composer) obj2;
        // Unboxed before the switch, so a null third argument throws NullPointerException in all
        // three branches.
        int themeState = ((Integer) obj3).intValue();
        switch (this.i) {
            case 0:
                List list = (List) this.listOrContext;
                MutableState id = this.state;
                ProfileBookMarkViewModel pushOptions = (ProfileBookMarkViewModel) this.shareHandler;
                // The bookmark view model is handed to the dropdown builder; the local names do
                // not reflect its type.
                return ProfileBookMarksKt.renderMagazineFilterDropdown(list, id, pushOptions, grid, composer, themeState);
            case 1:
                List list2 = (List) this.listOrContext;
                MutableState id2 = this.state;
                ProfileBookMarkViewModel index = (ProfileBookMarkViewModel) this.shareHandler;
                return ProfileBookMarksKt.renderArticleFilterDropdown(list2, id2, index, grid, composer, themeState);
            default:
                Context context = (Context) this.listOrContext;
                NavigationHelper dataSource = (NavigationHelper) this.shareHandler;
                LazyGridItemScope $this$legalLinksItem = grid;
                return ProfileDetailsKt.legalLinksItem(context, dataSource, this.state, $this$legalLinksItem, composer, themeState);
        }
    }

    public ProfileSectionLambda(Context context, NavigationHelper navigationHelper, MutableState mutableState) {
        this.i = 2;
        this.listOrContext = context;
        this.shareHandler = navigationHelper;
        this.state = mutableState;
    }
}
