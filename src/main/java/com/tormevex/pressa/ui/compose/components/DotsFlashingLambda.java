/*
 * Supplies the captured index, value and offset to configureDotKeyframes, together with the t.M_2
 * config given at invoke time.
 */
package com.tormevex.pressa.ui.compose.components;

public final class DotsFlashingLambda implements v7.c_2 {
    public final int index;
    public final float value;
    public final int offset;

    /**
     * The parameter order here is value, index, offset, while the call uses index, value, offset.
     * Keep the two in step when adding callers.
     */
    public DotsFlashingLambda(float value, int index, int offset) {
        this.index = index;
        this.value = value;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object arg) {
        t.M_2 config = (t.M_2) arg;
        int offset = this.offset;
        return DotsFlashingKt.configureDotKeyframes(this.index, this.value, offset, config);
    }
}
