/*
 * Defers one of two BookDeatilsScreenKt actions until it is invoked, holding the success state and
 * a C_2 value captured at construction. kind 0 runs onSuccessAction, and every other kind runs
 * onSuccessNavigate with the same two values.
 */
package com.tormevex.pressa.ui.compose.screens.bookDetails;

import com.tormevex.pressa.data.local.states.BookDetailsStates;

import kotlin.jvm.functions.Function0;

import p3.C_2;

public final class BookDetailsDeferredAction implements Function0 {
    // selects which BookDeatilsScreenKt action is invoked
    public final int kind;
    /**
     * Declared as the general state type, but only the constructor assigns it, and only from a
     * Success.
     */
    public final BookDetailsStates successState;
    public final C_2 scope;

    public BookDetailsDeferredAction(BookDetailsStates.Success $successState, C_2 $navigator, int kind) {
        this.kind = kind;
        this.successState = $successState;
        // The constructor's $navigator argument is the value stored as scope.
        this.scope = $navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BookDeatilsScreenKt.onSuccessAction(this.successState, this.scope);
            default:
                return BookDeatilsScreenKt.onSuccessNavigate(this.successState, this.scope);
        }
    }
}
