/*
 * Turns a one-argument callback into a no-argument action. It passes the callback to
 * TumblerKt.invokeWithTrue for mode 0 and to invokeWithFalse for any other mode.
 */
package com.tormevex.pressa.ui.compose.components;

public final class TumblerLambda implements v7.a_2 {
    public final int mode;
    /**
     * The callback is not null-checked here, and the helper receives it as given.
     */
    public final v7.c_2 callback;

    public TumblerLambda(v7.c_2 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return TumblerKt.invokeWithTrue(this.callback);
            default:
                return TumblerKt.invokeWithFalse(this.callback);
        }
    }
}
