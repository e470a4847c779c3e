/*
 * Combines a captured c0_2 state and a no-argument block so that invoke runs one of seven helpers
 * chosen by mode. Modes 0 to 3 go to ExposedDropdownKt helpers whose names describe calling the
 * block only when not all items are selected. Modes 4 to 6 go to DialogRenderScreenKt helpers
 * whose names pair running the block with dismissal.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

import com.tormevex.pressa.ui.compose.screens.DialogRenderScreenKt;

public final class ExposedDropdownActionLambda implements v7.a_2 {
    public final int mode;
    public final v7.a_2 block;
    public final c0_2 mutableState;

    public ExposedDropdownActionLambda(v7.a_2 block, c0_2 mutableState, int mode) {
        this.mode = mode;
        this.block = block;
        this.mutableState = mutableState;
    }

    /**
     * This constructor has the same fields as the one above with the first two parameters swapped,
     * so either argument order builds an identical object.
     */
    public ExposedDropdownActionLambda(c0_2 mutableState, v7.a_2 block, int mode) {
        this.mode = mode;
        this.mutableState = mutableState;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        v7.a_2 block = this.block;
        switch (mode) {
            case 0:
                return ExposedDropdownKt.invokeIfNotAllSelected(this.mutableState, block);
            case 1:
                return ExposedDropdownKt.invokeIfSomeNotSelected(this.mutableState, block);
            case 2:
                return ExposedDropdownKt.invokeIfNotAllSelectedFromMenu(this.mutableState, block);
            case 3:
                return ExposedDropdownKt.invokeIfNotAllSelectedFromRow(this.mutableState, block);
            case 4:
                return DialogRenderScreenKt.runAndDismiss(this.mutableState, block);
            case 5:
                return DialogRenderScreenKt.dismissAndRun(this.mutableState, block);
            // Mode 6 and every unlisted mode call dismissAndCallback.
            default:
                return DialogRenderScreenKt.dismissAndCallback(this.mutableState, block);
        }
    }
}
