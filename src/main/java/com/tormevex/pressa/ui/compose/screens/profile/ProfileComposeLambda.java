/*
 * Holds no captured state, only a selector, and dispatches a three-argument call. Selectors 0 to
 * 11 go to twelve stateless content builders for the bookmarks, details, interests and main
 * profile screens. Any other selector goes to the measure function for the issue page row. The
 * meaning of the three arguments depends on the branch, so callers must pair each selector with
 * the matching argument kinds or a cast fails at run time.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import functions.DialogSetup;

import layout.ColumnScope;

import lazygrid.LazyGridItemScope;

import measure.Measurable;
import measure.MeasureScope;

import runtime.Composer;

import unit.Constraints;

public final class ProfileComposeLambda implements DialogSetup {
    public final int i;

    public ProfileComposeLambda(int i) {
        this.i = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Selectors 0 to 2 expect a LazyGridItemScope and 3 to 11 a ColumnScope. The Integer is
        // passed boxed, so a null third argument reaches the builder instead of failing here.
        switch (this.i) {
            case 0:
                return ComposableSingletons$ProfileBookMarksKt.emptyStateContentAlt((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 1:
                return ComposableSingletons$ProfileBookMarksKt.loadingContentAlt((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 2:
                return ComposableSingletons$ProfileDetailsKt.accessManagementHeaderContent((LazyGridItemScope) obj, (Composer) obj2, (Integer) obj3);
            case 3:
                return ComposableSingletons$ProfileDetailsKt.subscribeButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 4:
                return ComposableSingletons$ProfileDetailsKt.loadPhotoButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 5:
                return ComposableSingletons$ProfileDetailsKt.saveButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 6:
                return ComposableSingletons$ProfileDetailsKt.offerButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 7:
                return ComposableSingletons$ProfileDetailsKt.helpButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 8:
                return ComposableSingletons$ProfileDetailsKt.logoutButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 9:
                return ComposableSingletons$ProfileDetailsKt.policyTitleContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 10:
                return ComposableSingletons$ProfileInterestsKt.saveButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            case 11:
                return ComposableSingletons$ProfileMainScreenKt.signInButtonContent((ColumnScope) obj, (Composer) obj2, (Integer) obj3);
            // Every selector above 11 or below 0 lands here. It must be given a MeasureScope, a
            // Measurable and Constraints instead of a scope, composer and Integer.
            default:
                return ProfileBookMarksKt.layoutIssuePageRow((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
        }
    }
}
