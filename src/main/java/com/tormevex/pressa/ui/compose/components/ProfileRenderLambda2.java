/*
 * Carries six captured objects and two ints into a two-argument v7.e_2 that restarts a custom
 * dialog, an issue cover or the profile details screen. The caller supplies a Y.m_2 and a boxed
 * int; the two stored ints are passed straight through before them. Field names fit only some
 * kinds: for kind 0 they hold a c0_2, three strings and two callbacks.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.core.base.ErrorEventsBus;
import com.tormevex.pressa.core.base.EventsBus;
import com.tormevex.pressa.data.remote.DownloadStatus;
import com.tormevex.pressa.data.remote.dto.Issue;
import com.tormevex.pressa.ui.compose.screens.profile.ProfileDetailsKt;
import com.tormevex.pressa.viewModels.ProfileDetailsViewModel;

import e.i_2;

import k0.r_2;

public final class ProfileRenderLambda2 implements v7.e_2 {
    public final int kind;
    public final Object viewModel;
    public final Object state;
    public final Object errorBus;
    public final Object coilNetwork;
    public final Object eventsBus;
    public final Object onEvent;
    /**
     * Forwarded unchanged as the first of the two trailing ints of every target.
     */
    public final int widthFlags;
    /**
     * Forwarded unchanged as the second of the two trailing ints of every target.
     */
    public final int heightFlags;

    public ProfileRenderLambda2(Object viewModel, Object state, Object errorBus, Object coilNetwork, Object eventsBus, Object onEvent, int widthFlags, int heightFlags, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.state = state;
        this.errorBus = errorBus;
        this.coilNetwork = coilNetwork;
        this.eventsBus = eventsBus;
        this.onEvent = onEvent;
        this.widthFlags = widthFlags;
        this.heightFlags = heightFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Y.m_2 composer = (Y.m_2) arg1;
        int intValue = ((Number) arg2).intValue();
        // 0 restarts the custom dialog, 1 the issue cover, and any other value the profile details
        // screen.
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.restartCustomDialog((c0_2) this.viewModel, (String) this.state, (String) this.errorBus, (String) this.coilNetwork, (v7.a_2) this.eventsBus, (v7.a_2) this.onEvent, this.widthFlags, this.heightFlags, composer, intValue);
            case 1:
                // Here viewModel holds an r_2 and errorBus a DownloadStatus; the casts match
                // restartIssueCover's parameter order.
                return IssueCoverKt.restartIssueCover((r_2) this.viewModel, (Issue) this.state, (DownloadStatus) this.errorBus, (CoilNetwork) this.coilNetwork, (v7.a_2) this.eventsBus, (v7.a_2) this.onEvent, this.widthFlags, this.heightFlags, composer, intValue);
            default:
                // The onEvent field is cast to i_2 here, so a kind of 2 or more needs an i_2 in
                // that slot or it throws ClassCastException.
                return ProfileDetailsKt.restartProfileDetails((ProfileDetailsViewModel) this.viewModel, (p3.o_2) this.state, (ErrorEventsBus) this.errorBus, (CoilNetwork) this.coilNetwork, (EventsBus) this.eventsBus, (i_2) this.onEvent, this.widthFlags, this.heightFlags, composer, intValue);
        }
    }
}
