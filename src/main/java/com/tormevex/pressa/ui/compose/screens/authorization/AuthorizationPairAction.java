/*
 * Defers an action that needs the authorization view model and two c0_2 states. All three are
 * forwarded, in the same order, to one of four stateAction functions in
 * AuthorizationEnterSmsCodeKt. Variants 0, 1 and 2 select the first three, and every other value
 * selects stateActionFourth.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import Y.c0_2;

import com.tormevex.pressa.viewModels.AuthorizationViewModel;

import v7.a_2;

public final class AuthorizationPairAction implements a_2 {
    public final int variant;
    public final AuthorizationViewModel viewModel;
    public final c0_2 state;
    public final c0_2 state2;

    /**
     * The states are passed on as state then state2, so swapping them at construction swaps their
     * roles in every target function.
     */
    public AuthorizationPairAction(AuthorizationViewModel viewModel, c0_2 state, c0_2 state2, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
        this.state2 = state2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AuthorizationEnterSmsCodeKt.stateAction(this.viewModel, this.state, this.state2);
            case 1:
                return AuthorizationEnterSmsCodeKt.stateActionSecond(this.viewModel, this.state, this.state2);
            case 2:
                return AuthorizationEnterSmsCodeKt.stateActionThird(this.viewModel, this.state, this.state2);
            default:
                return AuthorizationEnterSmsCodeKt.stateActionFourth(this.viewModel, this.state, this.state2);
        }
    }
}
