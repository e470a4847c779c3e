/*
 * Defers a call that sets up the reader for a magazine's pages, passing the Activity,
 * MagazineReaderStates, two ints, a boolean and two pager states captured at construction. Variant
 * 0 calls setJournalForOfflinePages and every other value calls setJournalForPages, with the same
 * seven arguments in the same order.
 */
package com.tormevex.pressa.ui.compose.screens.magazineReader;

import I.J_2;
import I.d_2;

import android.app.Activity;

import com.tormevex.pressa.data.local.states.MagazineReaderStates;

public final class ReaderLaunchThunk implements v7.a_2 {
    public final int variant;
    public final Activity activity;
    public final MagazineReaderStates magazineReaderStates;
    public final boolean flag;
    public final int firstArg;
    public final int secondArg;
    public final J_2 pagerScrollState;
    public final J_2 pagerScrollState2;

    /**
     * The two state holders arrive as I.d_2 but are stored in J_2 fields; the language allows this
     * only because d_2 is assignable to J_2.
     */
    public ReaderLaunchThunk(Activity activity, MagazineReaderStates magazineReaderStates, int firstArg, int secondArg, boolean flag, d_2 scrollStateHolder, d_2 scrollStateHolder2, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.magazineReaderStates = magazineReaderStates;
        // firstArg and secondArg keep their constructor order and reach the reader function as its
        // third and fourth arguments.
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flag = flag;
        this.pagerScrollState = scrollStateHolder;
        this.pagerScrollState2 = scrollStateHolder2;
    }

    @Override // v7.a_2
    public final Object invoke() {
        int i = this.variant;
        Activity activity = this.activity;
        MagazineReaderStates magazineReaderStates = this.magazineReaderStates;
        int firstArg = this.firstArg;
        int secondArg = this.secondArg;
        boolean flag = this.flag;
        J_2 pagerScrollState = this.pagerScrollState;
        J_2 pagerScrollState2 = this.pagerScrollState2;
        switch (i) {
            case 0:
                return MagazineReaderKt.setJournalForOfflinePages(activity, magazineReaderStates, firstArg, secondArg, flag, pagerScrollState, pagerScrollState2);
            default:
                return MagazineReaderKt.setJournalForPages(activity, magazineReaderStates, firstArg, secondArg, flag, pagerScrollState, pagerScrollState2);
        }
    }
}
