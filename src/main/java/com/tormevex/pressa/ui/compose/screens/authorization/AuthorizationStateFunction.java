/*
 * A three-argument content callback shared by the SMS-code form and the offline magazine viewer.
 * Each of its two constructors fixes the variant and fills the generic fields with its own
 * objects. invoke casts them back by variant and forwards to codeColumnContentWithCallback or
 * offlinePageBoxContentWithState, adding the caller's scope, composer and change flags.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import F.H_2;

import H7.y_2;

import I.J_2;

import Y.c0_2;
import Y.m_2;

import com.tormevex.pressa.common.utils.CoilNetwork;
import com.tormevex.pressa.ui.compose.screens.magazineReader.MagazinePageViewerOfflineKt;
import com.tormevex.pressa.viewModels.AuthorizationViewModel;

import java.util.List;

import p0.h_2;

import s.u_2;

import v7.a_2;
import v7.f_2;

public final class AuthorizationStateFunction implements f_2 {
    public final int variant;
    /**
     * The only slot typed c0_2 in both uses; every Object field below changes meaning with the
     * variant.
     */
    public final c0_2 state;
    public final Object owner;
    public final Object items;
    public final Object scope;
    public final Object controller;
    public final boolean enabled;
    public final Object dependency;

    /**
     * Variant 1 puts the scroll state in owner and the pager state in controller, which is where
     * the default branch reads them.
     */
    public AuthorizationStateFunction(c0_2 state, H_2 scrollState, List items, y_2 scope, J_2 pagerState, boolean enabled, CoilNetwork network) {
        this.variant = 1;
        this.state = state;
        this.owner = scrollState;
        this.items = items;
        this.scope = scope;
        this.controller = pagerState;
        this.enabled = enabled;
        this.dependency = network;
    }

    /**
     * Variant 0 puts the view model in owner, the requester in controller and state3 in scope, so
     * case 0 can cast each slot back. It also stores an extra a_2 callback in dependency, which
     * case 0 forwards.
     */
    public AuthorizationStateFunction(boolean enabled, AuthorizationViewModel viewModel, c0_2 state, c0_2 state2, h_2 requester, c0_2 state3, a_2 callback) {
        this.variant = 0;
        this.enabled = enabled;
        this.owner = viewModel;
        this.state = state;
        this.items = state2;
        this.controller = requester;
        this.scope = state3;
        this.dependency = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                AuthorizationViewModel viewModel = (AuthorizationViewModel) this.owner;
                c0_2 state2 = (c0_2) this.items;
                h_2 requester = (h_2) this.controller;
                c0_2 state3 = (c0_2) this.scope;
                a_2 callback = (a_2) this.dependency;
                // The callback comes last among the captured values, just before the column scope,
                // composer and change flags.
                return AuthorizationEnterSmsCodeKt.codeColumnContentWithCallback(this.enabled, viewModel, this.state, state2, requester, state3, callback, (D.y_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
            // Any variant except 0 takes this branch, whose slots only the first constructor
            // fills.
            default:
                H_2 scrollState = (H_2) this.owner;
                List list = (List) this.items;
                y_2 scope = (y_2) this.scope;
                J_2 pagerState = (J_2) this.controller;
                CoilNetwork network = (CoilNetwork) this.dependency;
                return MagazinePageViewerOfflineKt.offlinePageBoxContentWithState(this.state, scrollState, list, scope, pagerState, this.enabled, network, (u_2) obj, (m_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
