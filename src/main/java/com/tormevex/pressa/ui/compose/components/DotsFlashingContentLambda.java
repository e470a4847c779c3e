/*
 * Forwards a captured long and int to renderDotsFlashing on each two-argument invoke.
 */
package com.tormevex.pressa.ui.compose.components;

public final class DotsFlashingContentLambda implements v7.e_2 {
    public final long value;
    public final int flags;

    /**
     * The constructor takes flags before value, but the call below passes value before flags.
     */
    public DotsFlashingContentLambda(int flags, long value) {
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return DotsFlashingKt.renderDotsFlashing(this.value, this.flags, composer, intValue);
    }
}
