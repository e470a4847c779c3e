/*
 * Adapts a Boolean-argument invoke into a call that also passes a captured c0_2 state and block to
 * one of six ExposedDropdownKt helpers. By their names, these helpers either call the block only
 * when not everything is checked, or toggle an expanded state and then call it.
 */
package com.tormevex.pressa.ui.compose.components;

import Y.c0_2;

public final class ExposedDropdownToggleLambda implements v7.c_2 {
    public final int mode;
    public final v7.a_2 block;
    public final c0_2 mutableState;

    public ExposedDropdownToggleLambda(v7.a_2 block, c0_2 mutableState, int mode) {
        this.mode = mode;
        this.block = block;
        this.mutableState = mutableState;
    }

    /**
     * The second constructor swaps the first two parameters, and both store the same fields.
     */
    public ExposedDropdownToggleLambda(c0_2 mutableState, v7.a_2 block, int mode) {
        this.mode = mode;
        this.mutableState = mutableState;
        this.block = block;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a non-null Boolean. It reaches the helper as the third argument,
        // after the state and the block.
        boolean booleanValue = ((Boolean) arg).booleanValue();
        switch (this.mode) {
            case 0:
                return ExposedDropdownKt.invokeIfNotAllChecked2(this.mutableState, this.block, booleanValue);
            case 1:
                return ExposedDropdownKt.invokeIfNotAllChecked(this.mutableState, this.block, booleanValue);
            case 2:
                return ExposedDropdownKt.invokeIfNotAllSelectedAlt(this.mutableState, this.block, booleanValue);
            case 3:
                return ExposedDropdownKt.toggleExpandedAndInvoke(this.mutableState, this.block, booleanValue);
            case 4:
                return ExposedDropdownKt.invokeIfNotAllSelectedFlag(this.mutableState, this.block, booleanValue);
            // Mode 5 and any unlisted mode use toggleExpandedAndInvokeAlt.
            default:
                return ExposedDropdownKt.toggleExpandedAndInvokeAlt(this.mutableState, this.block, booleanValue);
        }
    }
}
