/*
 * Wraps a one-argument callback whose meaning depends on the variant. For 0 it casts the stored
 * target to c0_2 and passes a Boolean to updateToggleState. Any other value casts it to a_2 and
 * passes an i_2 to handleEventWithCallback.
 */
package com.tormevex.pressa.ui.compose.screens.audioPlayerScreen;

import Y.c0_2;

import b2.i_2;

import v7.a_2;
import v7.c_2;

public final class AudioPlayerFunctionAdapter implements c_2 {
    public final int variant;
    public final Object target;

    /**
     * The target must match the variant's cast, or invoke throws ClassCastException.
     */
    public AudioPlayerFunctionAdapter(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return AudioPlayerScreenKt.updateToggleState((c0_2) this.target, (Boolean) obj);
            default:
                return AudioPlayerScreenKt.handleEventWithCallback((a_2) this.target, (i_2) obj);
        }
    }
}
