/*
 * Defers one of five no-argument actions on a captured AuthorizationViewModel. Variants 0 to 2
 * call the three viewModelAction functions of AuthorizationEnterSmsCodeKt. Variant 3 calls
 * subscribeAction, and any other value calls subscribeActionSecond in AuthorizationSubscribeKt.
 */
package com.tormevex.pressa.ui.compose.screens.authorization;

import com.tormevex.pressa.viewModels.AuthorizationViewModel;

import v7.a_2;

public final class AuthorizationModelAction implements a_2 {
    public final int variant;
    public final AuthorizationViewModel viewModel;

    /**
     * The variant is not range-checked, so a value like 9 behaves exactly like 4.
     */
    public AuthorizationModelAction(AuthorizationViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return AuthorizationEnterSmsCodeKt.viewModelAction(this.viewModel);
            case 1:
                return AuthorizationEnterSmsCodeKt.viewModelActionSecond(this.viewModel);
            case 2:
                return AuthorizationEnterSmsCodeKt.viewModelActionThird(this.viewModel);
            case 3:
                return AuthorizationSubscribeKt.subscribeAction(this.viewModel);
            default:
                return AuthorizationSubscribeKt.subscribeActionSecond(this.viewModel);
        }
    }
}
