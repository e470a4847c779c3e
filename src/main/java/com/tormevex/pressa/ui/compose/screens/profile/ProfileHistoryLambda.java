/*
 * Captures twelve values from the profile history screen and, when invoked with one argument,
 * hands all of them plus that argument to ProfileHistoryKt.buildHistoryGrid, returning its result.
 * The fields are set once in the constructor and never reassigned. Each call therefore replays the
 * same paged item sources, states, view model and navigation controller; only the argument
 * differs.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import Y.Z0_2;
import Y.a0_2;
import Y.c0_2;

import com.tormevex.pressa.viewModels.ProfileHistoryViewModel;

public final class ProfileHistoryLambda implements v7.c_2 {

    public final u3.c_2 pagedItems;

    public final u3.c_2 secondPagedItems;

    public final a0_2 firstValueState;

    public final ProfileHistoryViewModel viewModel;

    public final Z0_2 firstState;

    public final u3.c_2 thirdPagedItems;

    public final c0_2 secondState;

    public final Z0_2 thirdState;

    public final p3.o_2 navController;

    public final u3.c_2 fourthPagedItems;

    public final c0_2 fourthState;

    public final a0_2 secondValueState;

    /**
     * Parameters are stored in the same order they are later passed to buildHistoryGrid, with the
     * invoke argument appended last. Reordering them here must be matched in that call.
     */
    public ProfileHistoryLambda(u3.c_2 pagedItems, u3.c_2 secondPagedItems, a0_2 firstValueState, ProfileHistoryViewModel viewModel, c0_2 firstState, u3.c_2 thirdPagedItems, c0_2 secondState, c0_2 thirdState, p3.o_2 navController, u3.c_2 fourthPagedItems, c0_2 fourthState, a0_2 secondValueState) {
        this.pagedItems = pagedItems;
        this.secondPagedItems = secondPagedItems;
        this.firstValueState = firstValueState;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.thirdPagedItems = thirdPagedItems;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.navController = navController;
        this.fourthPagedItems = fourthPagedItems;
        this.fourthState = fourthState;
        this.secondValueState = secondValueState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to G.w_2 before forwarding, so any other type throws
        // ClassCastException, while null passes the cast unchanged.
        return ProfileHistoryKt.buildHistoryGrid(this.pagedItems, this.secondPagedItems, this.firstValueState, this.viewModel, this.firstState, this.thirdPagedItems, this.secondState, this.thirdState, this.navController, this.fourthPagedItems, this.fourthState, this.secondValueState, (G.w_2) obj);
    }
}
