/*
 * Captures six profile view models, a navigation host controller and a navigator, and exposes them
 * through a four-argument invoke that forwards everything to a ProfileMainScreenKt page function.
 * The kind code fixed at construction picks the target: 0 gives invokeProfilePageAlt, and every
 * other value gives invokeProfilePage. Both targets receive the eight captured values first, in
 * constructor order, followed by the four call arguments converted to their expected types.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import Y.m_2;

import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;
import com.tormevex.pressa.viewModels.ProfileFavoritesViewModel;
import com.tormevex.pressa.viewModels.ProfileHistoryViewModel;
import com.tormevex.pressa.viewModels.ProfileInterestsViewModel;
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel;

import e.i_2;

import p3.C_2;

public final class ProfileMainScreenLambda implements v7.g_2 {

    // Selects which ProfileMainScreenKt function invoke() forwards to.
    public final int kind;

    public final ProfileDetailsViewModel profileDetailsViewModel;

    public final C_2 navHostController;

    public final i_2 profileNavigator;

    public final ProfileFavoritesViewModel favoritesModel;

    public final ProfileBookMarkViewModel profileBookMarkViewModel;

    public final ProfileHistoryViewModel profileHistoryViewModel;

    public final ProfileOfflineViewModel profileOfflineViewModel;

    public final ProfileInterestsViewModel profileInterestsViewModel;

    /**
     * Kind comes last here but is stored first. All fields are final, so an instance cannot be
     * retargeted after it is built.
     */
    public ProfileMainScreenLambda(ProfileDetailsViewModel profileDetailsViewModel, C_2 navHostController, i_2 profileNavigator, ProfileFavoritesViewModel favoritesModel, ProfileBookMarkViewModel profileBookMarkViewModel, ProfileHistoryViewModel profileHistoryViewModel, ProfileOfflineViewModel profileOfflineViewModel, ProfileInterestsViewModel profileInterestsViewModel, int kind) {
        this.kind = kind;
        this.profileDetailsViewModel = profileDetailsViewModel;
        this.navHostController = navHostController;
        this.profileNavigator = profileNavigator;
        this.favoritesModel = favoritesModel;
        this.profileBookMarkViewModel = profileBookMarkViewModel;
        this.profileHistoryViewModel = profileHistoryViewModel;
        this.profileOfflineViewModel = profileOfflineViewModel;
        this.profileInterestsViewModel = profileInterestsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                // The first argument is cast to I.z_2 and the third to Y.m_2, and a wrong type
                // throws ClassCastException before the target runs. The second and fourth
                // arguments are unboxed from Integer, so null in either throws
                // NullPointerException.
                return ProfileMainScreenKt.invokeProfilePageAlt(this.profileDetailsViewModel, this.navHostController, this.profileNavigator, this.favoritesModel, this.profileBookMarkViewModel, this.profileHistoryViewModel, this.profileOfflineViewModel, this.profileInterestsViewModel, (I.z_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
            default:
                // Uses the same argument conversion as case 0; only the target function differs.
                return ProfileMainScreenKt.invokeProfilePage(this.profileDetailsViewModel, this.navHostController, this.profileNavigator, this.favoritesModel, this.profileBookMarkViewModel, this.profileHistoryViewModel, this.profileOfflineViewModel, this.profileInterestsViewModel, (I.z_2) obj, ((Integer) obj2).intValue(), (m_2) obj3, ((Integer) obj4).intValue());
        }
    }
}
