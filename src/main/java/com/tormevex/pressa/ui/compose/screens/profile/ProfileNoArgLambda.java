/*
 * Turns one of four profile operations into a no-argument action: removing a bookmarked article,
 * removing a bookmarked page, toggling an interest, or deleting an offline magazine. Three untyped
 * fields hold the captured values and are cast per branch, so their contents must match the
 * selector. Two constructors fix the selector to 1 and 2 and fill the fields those branches read,
 * while the general constructor accepts any selector.
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import android.content.Context;

import com.tormevex.pressa.core.base.BaseViewModel;
import com.tormevex.pressa.data.local.database.OfflineMagEntity;
import com.tormevex.pressa.data.remote.dto.Article;
import com.tormevex.pressa.data.remote.dto.Interest;
import com.tormevex.pressa.viewModels.ProfileBookMarkViewModel;
import com.tormevex.pressa.viewModels.ProfileOfflineViewModel;

import functions.Block;

import runtime.MutableState;

public final class ProfileNoArgLambda implements Block {
    public final int i;
    public final Object context;
    public final Object viewModelOrInterest;
    public final Object callback;

    /**
     * Stores the second argument in callback and the third in context. For selector 0 these are an
     * Article then a MutableState; for selectors other than 0 to 2 they are an OfflineMagEntity
     * then a Context. The first parameter is typed BaseViewModel, so it cannot carry the Interest
     * that branch 2 reads.
     */
    public ProfileNoArgLambda(BaseViewModel baseViewModel, Object obj, Object obj2, int i) {
        this.i = i;
        this.viewModelOrInterest = baseViewModel;
        this.callback = obj;
        this.context = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return ProfileBookMarksKt.unbookmarkArticle((ProfileBookMarkViewModel) this.viewModelOrInterest, (Article) this.callback, (MutableState) this.context);
            case 1:
                // Receives the two MutableStates in the order the dedicated constructor below took
                // them: context first, then callback.
                return ProfileBookMarksKt.unbookmarkPage((ProfileBookMarkViewModel) this.viewModelOrInterest, (MutableState) this.context, (MutableState) this.callback);
            case 2:
                // Interest toggling needs no view model; it gets the MutableState, the Interest
                // and a Block to run.
                return ProfileInterestsKt.onInterestToggled((MutableState) this.context, (Interest) this.viewModelOrInterest, (Block) this.callback);
            default:
                return ProfileOfflineKt.deleteOfflineMagazine((ProfileOfflineViewModel) this.viewModelOrInterest, (OfflineMagEntity) this.callback, (Context) this.context);
        }
    }

    public ProfileNoArgLambda(ProfileBookMarkViewModel profileBookMarkViewModel, MutableState mutableState, MutableState mutableState2) {
        this.i = 1;
        this.viewModelOrInterest = profileBookMarkViewModel;
        this.context = mutableState;
        this.callback = mutableState2;
    }

    /**
     * Fixes the selector to 2 so the Interest can sit in the field otherwise used for a view
     * model.
     */
    public ProfileNoArgLambda(MutableState mutableState, Interest interest, Block block) {
        this.i = 2;
        this.context = mutableState;
        this.viewModelOrInterest = interest;
        this.callback = block;
    }
}
