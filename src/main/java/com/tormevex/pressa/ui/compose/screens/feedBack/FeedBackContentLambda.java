/*
 * Bundles a FeedBackViewModel and four state holders into a no-argument callback that either
 * submits feedback or retries the submission, depending on `kind`.
 */
package com.tormevex.pressa.ui.compose.screens.feedBack;

import Y.c0_2;

import com.tormevex.pressa.viewModels.FeedBackViewModel;

import v7.a_2;

public final class FeedBackContentLambda implements a_2 {
    public final int kind;
    public final c0_2 stateFour;
    public final c0_2 stateOne;
    public final c0_2 stateThree;
    public final c0_2 stateTwo;
    public final FeedBackViewModel viewModel;

    /**
     * `kind` is the last constructor parameter, unlike the field order. The four state holders are
     * stored in argument order and passed on in that same order, so swapping arguments at a call
     * site silently swaps which state each call reads.
     */
    public FeedBackContentLambda(FeedBackViewModel feedBackViewModel, c0_2 mutableState, c0_2 mutableState2, c0_2 mutableState3, c0_2 mutableState4, int kind) {
        this.kind = kind;
        this.viewModel = feedBackViewModel;
        this.stateOne = mutableState;
        this.stateTwo = mutableState2;
        this.stateThree = mutableState3;
        this.stateFour = mutableState4;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 submits; every other value, including negatives, takes the retry path.
        switch (kind) {
            case 0:
                return FeedBackScreenKt.submitFeedBack(viewModel, stateOne, stateTwo, stateThree, stateFour);
            default:
                return FeedBackScreenKt.submitFeedBackRetry(viewModel, stateOne, stateTwo, stateThree, stateFour);
        }
    }
}
