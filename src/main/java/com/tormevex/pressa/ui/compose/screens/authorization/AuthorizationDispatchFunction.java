/*
 * A two-argument content callback reused by the authorization and profile screens. It holds two
 * untyped values and an int of flags. invoke receives the composer and an Integer change value,
 * casts the stored values as the variant requires, and forwards everything to failedContent,
 * subscribeContent, bookMarksContent, favoritesContent, historyContent or statusCardContent.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import Y.m_2;

import com.tormevex.pressa.data.local.states.SubStatus;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileBookMarksKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileFavoritesKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileHistoryKt;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileStatusCardKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;
import com.tormevex.pressa.viewModels.ProfileFavoritesViewModel;
import com.tormevex.pressa.viewModels.ProfileHistoryViewModel;

import p3.o_2;

import v7.a_2;
import v7.e_2;

public final class AuthorizationDispatchFunction implements e_2 {
    public final int variant;
    /**
     * Untyped slots. For variants 2 to 4, primary is an o_2 and secondary a profile view model.
     * For variant 0 and the default, primary is a String or SubStatus and secondary an a_2.
     */
    public final Object secondary;
    public final Object primary;
    /**
     * Passed to each target as its own argument before the composer, separate from the change
     * value supplied at invoke time.
     */
    public final int flags;

    /**
     * Fixes variant 1. The view model goes to secondary and the text to primary, the reverse of
     * the parameter order, because case 1 reads them that way.
     */
    public AuthorizationDispatchFunction(AuthorizationViewModel viewModel, String text, int flags) {
        this.variant = 1;
        this.secondary = viewModel;
        this.primary = text;
        this.flags = flags;
    }

    /**
     * General form for the other variants. The objects must fit the variant, e.g. variant 3 needs
     * an o_2 and a ProfileFavoritesViewModel, or invoke throws ClassCastException.
     */
    public AuthorizationDispatchFunction(Object primary, Object secondary, int flags, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                String str = (String) this.primary;
                a_2 callback = (a_2) this.secondary;
                m_2 composer = (m_2) obj;
                int changed = ((Integer) obj2).intValue();
                return AuthorizationFailedKt.failedContent(str, callback, this.flags, composer, changed);
            // Only this case reads secondary before primary, matching its dedicated constructor.
            case 1:
                AuthorizationViewModel authorizationViewModel = (AuthorizationViewModel) this.secondary;
                String str2 = (String) this.primary;
                m_2 composer2 = (m_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                return AuthorizationSubscribeKt.subscribeContent(authorizationViewModel, str2, this.flags, composer2, changed2);
            // Cases 2, 3 and 4 differ only in the view model type and the profile builder they
            // call.
            case 2:
                o_2 navigator = (o_2) this.primary;
                ProfileBookMarkViewModel profileBookMarkViewModel = (ProfileBookMarkViewModel) this.secondary;
                m_2 composer3 = (m_2) obj;
                int changed3 = ((Integer) obj2).intValue();
                return ProfileBookMarksKt.bookMarksContent(navigator, profileBookMarkViewModel, this.flags, composer3, changed3);
            case 3:
                o_2 navigator2 = (o_2) this.primary;
                ProfileFavoritesViewModel profileFavoritesViewModel = (ProfileFavoritesViewModel) this.secondary;
                m_2 composer4 = (m_2) obj;
                int changed4 = ((Integer) obj2).intValue();
                return ProfileFavoritesKt.favoritesContent(navigator2, profileFavoritesViewModel, this.flags, composer4, changed4);
            case 4:
                o_2 navigator3 = (o_2) this.primary;
                ProfileHistoryViewModel profileHistoryViewModel = (ProfileHistoryViewModel) this.secondary;
                m_2 composer5 = (m_2) obj;
                int changed5 = ((Integer) obj2).intValue();
                return ProfileHistoryKt.historyContent(navigator3, profileHistoryViewModel, this.flags, composer5, changed5);
            // Any variant above 4, or a negative one, lands here and expects a SubStatus plus a
            // callback.
            default:
                SubStatus subStatus = (SubStatus) this.primary;
                a_2 callback2 = (a_2) this.secondary;
                m_2 composer6 = (m_2) obj;
                int changed6 = ((Integer) obj2).intValue();
                return ProfileStatusCardKt.statusCardContent(subStatus, callback2, this.flags, composer6, changed6);
        }
    }
}
