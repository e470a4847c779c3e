/*
 * Captures an r_2, a c0_2 and two i_2 values so the same four can feed either of two
 * CustomDialogsKt builders through a three-argument Function3. Kind 0 casts the first call
 * argument to u_2 and calls imagePickerAnimatedContent. Any other kind casts it to y_2 and calls
 * imagePickerCardContent. In both, the Composer and the unboxed int follow the four captured
 * values.
 */
package com.tormevex.pressa.ui.compose.components;

import D.y_2;

import Y.Composer;
import Y.c0_2;

import e.i_2;

import k0.r_2;

import s.u_2;
import v7.Function3;

public final /* synthetic */ class CustomDialogsFunction3 implements Function3 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ r_2 state;
    public final /* synthetic */ c0_2 modifier;
    public final /* synthetic */ i_2 first;
    public final /* synthetic */ i_2 second;

    public /* synthetic */ CustomDialogsFunction3(r_2 state, c0_2 modifier, i_2 first, i_2 second, int kind) {
        this.kind = kind;
        this.state = state;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.imagePickerAnimatedContent(this.state, this.modifier, this.first, this.second, (u_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return CustomDialogsKt.imagePickerCardContent(this.state, this.modifier, this.first, this.second, (y_2) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
