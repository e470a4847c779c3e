/*
 * Captures the eleven values the bookmarks grid needs and, when invoked with a ComposableScope,
 * forwards them to ProfileBookMarksKt.renderBookmarkGrid with that scope placed last, returning
 * whatever that call returns. The constructor stores each argument in a final field in the order
 * received, and invoke copies the fields to locals and passes them in that same order. Because the
 * fields are final, every invocation of one instance hands over the same references, so a
 * different list, state holder or view model needs a new instance.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import com.tormevex.pressa.data.local.states.ArticlesListState;
import com.tormevex.pressa.data.local.states.MagBookMarkState;
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;

import functions.IntCallback;

import java.util.List;

import lazygrid.ComposableScope;
import lazygrid.LazyGridScrollState;

import navigation.NavigationHelper;

import runtime.ComposeState;
import runtime.IntStateHolder;
import runtime.MutableState;

public final class BookMarkScreenLambda implements IntCallback {
    public final MagBookMarkState bookMarkState;
    public final ArticlesListState articlesState;
    public final IntStateHolder content;
    public final ProfileBookMarkViewModel bookMarkViewModel;
    /**
     * Declared as ComposeState but filled from the constructor's MutableState parameter, and
     * passed on to renderBookmarkGrid under this declared type.
     */
    public final ComposeState listState;
    public final List articles;
    public final MutableState onClick;
    public final LazyGridScrollState scaffoldState;
    public final NavigationHelper dataSource;
    public final List magazines;
    public final MutableState onItemClick;

    /**
     * Arguments are positional: the two Lists are articles then magazines, and the three
     * MutableStates go to listState, onClick and onItemClick in that order. Swapping two arguments
     * of the same type still compiles but hands the wrong value to the grid.
     */
    public BookMarkScreenLambda(
            MagBookMarkState magBookMarkState,
            ArticlesListState articlesListState,
            IntStateHolder intStateHolder,
            ProfileBookMarkViewModel profileBookMarkViewModel,
            MutableState composeState,
            List list,
            MutableState mutableState,
            LazyGridScrollState lazyGridScrollState,
            NavigationHelper navigationHelper,
            List list2,
            MutableState mutableState2) {
        this.bookMarkState = magBookMarkState;
        this.articlesState = articlesListState;
        this.content = intStateHolder;
        this.bookMarkViewModel = profileBookMarkViewModel;
        this.listState = composeState;
        this.articles = list;
        this.onClick = mutableState;
        this.scaffoldState = lazyGridScrollState;
        this.dataSource = navigationHelper;
        this.magazines = list2;
        this.onItemClick = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ComposableScope throws ClassCastException here, before any
        // rendering starts.
        ComposableScope screenReg = (ComposableScope) obj;
        MagBookMarkState state = this.bookMarkState;
        ArticlesListState articles = this.articlesState;
        IntStateHolder content = this.content;
        ProfileBookMarkViewModel viewModel = this.bookMarkViewModel;
        ComposeState listState = this.listState;
        List filteredArticles = this.articles;
        MutableState onClick = this.onClick;
        LazyGridScrollState scaffoldState = this.scaffoldState;
        NavigationHelper dataSource = this.dataSource;
        List filteredMagazines = this.magazines;
        MutableState onItemClick = this.onItemClick;
        // The order here must match renderBookmarkGrid's parameter list, with the receiving scope
        // in the final position.
        return ProfileBookMarksKt.renderBookmarkGrid(
                state,
                articles,
                content,
                viewModel,
                listState,
                filteredArticles,
                onClick,
                scaffoldState,
                dataSource,
                filteredMagazines,
                onItemClick,
                screenReg);
    }
}
