/*
 * Adapts three screen functions to a two-argument function call. Each instance captures an integer
 * argument, a scroll connection, a view model and two flag integers. When invoked with a composer
 * and boxed flags, it passes all of them, in constructor order, to the static function that kind
 * selects. The view model is stored as BaseViewModel and cast back to the type the chosen target
 * needs.
 */
package com.tormevex.pressa.ui.compose.screens.magazinesList;

import Y.Composer;

import com.tormevex.pressa.common.utils.CollapsingAppBarNestedScrollConnection;
import com.tormevex.pressa.core.base.BaseViewModel;
import com.tormevex.pressa.ui.compose.screens.magazineDetails.MagazineDetailsKt;
import com.tormevex.pressa.viewModels.MagazineDetailsViewModel;
import com.tormevex.pressa.viewModels.MagazineListViewModel;

import v7.Function2;

public final class MagazinesListLambda implements Function2 {
    // Selects which lambda body this instance runs
    public final int kind;
    public final int argument;
    public final CollapsingAppBarNestedScrollConnection connection;
    /**
     * This must be a MagazineListViewModel when kind is 0 or 1 and a MagazineDetailsViewModel
     * otherwise, or the cast in invoke throws ClassCastException.
     */
    public final BaseViewModel viewModel;
    public final int changed;
    public final int defaults;

    public MagazinesListLambda(int argument, CollapsingAppBarNestedScrollConnection connection, BaseViewModel viewModel, int changed, int defaults, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.connection = connection;
        this.viewModel = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // v7.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The second argument must be a boxed Integer, because unboxing null throws
        // NullPointerException.
        int flags = ((Integer) flagsArg).intValue();
        switch (this.kind) {
            case 0:
                return MagazinesListScreenKt.reapplyMagazinesListScreen(this.argument, this.connection, (MagazineListViewModel) this.viewModel, this.changed, this.defaults, (Composer) composerArg, flags);
            case 1:
                return MagazinesListScreenKt.rerunMagazinesListScreen(this.argument, this.connection, (MagazineListViewModel) this.viewModel, this.changed, this.defaults, (Composer) composerArg, flags);
            // Every kind other than 0 and 1, including negative values, ends up at the
            // details-screen function.
            default:
                return MagazineDetailsKt.magazineDetailsUpdate(this.argument, this.connection, (MagazineDetailsViewModel) this.viewModel, this.changed, this.defaults, (Composer) composerArg, flags);
        }
    }
}
