/*
 * Draws a slider from a value, two callbacks, a maximum and three colours, resolving any left-out
 * argument first. TrackSlider_vtnTUvE builds a dirty bitmask from changed and defaults, then
 * either draws through z2_2.a or calls R, and finally registers a restart lambda on the scope
 * returned by t(). That restart re-enters through recomposeTrackSlider. ActionDispatchLambda and
 * CallbackValueLambda reach the private callback bodies through emptyFloatAction and
 * invokeFloatCallback.
 */
package com.tormevex.pressa.ui.compose.components;

import T.i2_2;
import T.p2_2;
import T.z2_2;

public final class TrackSliderKt {
    /**
     * Slider over the range 0..maxValue. Arguments left out fall back to a zero value and range,
     * no-op callbacks and one accent colour, drawn at 20% alpha for the inactive track.
     */
    public static final void TrackSlider_vtnTUvE(float value, v7.c_2 onValueChange, v7.a_2 onValueChangeFinished,
            float maxValue, long thumbColor, long activeTrackColor, long inactiveTrackColor,
            Y.m_2 composer, int changed, int defaults) {
        // Each parameter owns a two-bit slot, with slots three bits apart (6, 0x30, 0x180 and so
        // on). A defaulted parameter sets both bits of its slot. If the caller left a slot at
        // zero, it gets the higher bit when d, i or f on composerImpl returns true, and the lower
        // bit otherwise.
        int dirty = changed;
        Y.q_2 composerImpl = (Y.q_2) composer;
        composerImpl.Z(-349888383);
        int valueDefault = defaults & 1;
        if (valueDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composerImpl.d(value) ? 4 : 2) | changed;
        }
        int onValueChangeDefault = defaults & 2;
        if (onValueChangeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImpl.i(onValueChange) ? 32 : 16;
        }
        int onFinishedDefault = defaults & 4;
        if (onFinishedDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.i(onValueChangeFinished) ? 256 : 128;
        }
        int maxValueDefault = defaults & 8;
        if (maxValueDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.d(maxValue) ? 2048 : 1024;
        }
        int thumbColorDefault = defaults & 0x10;
        if (thumbColorDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(thumbColor) ? 16384 : 8192;
        }
        int activeTrackColorDefault = defaults & 0x20;
        if (activeTrackColorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.f(activeTrackColor) ? 131072 : 65536;
        }
        int inactiveTrackColorDefault = defaults & 0x40;
        if (inactiveTrackColorDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.f(inactiveTrackColor) ? 1048576 : 524288;
        }
        int one = 1;
        v7.a_2 resolvedOnFinished;
        v7.c_2 resolvedOnValueChange;
        // Mask 0x92493 keeps bit 0 and the lower bit of all seven slots, and 599186 is exactly
        // those seven lower bits. Suppose only value is passed and changed is 0: the six defaulted
        // slots each show their lower bit, so d(value) false gives 599186 and takes the R branch,
        // while true puts 4 in the first slot and draws.
        if (composerImpl.O(dirty & 1, (dirty & 0x92493) != 599186)) {
            if (valueDefault != 0) {
                value = 0.0F;
            }
            // Each L() result is compared with Y.l_2.a; when it matches, a new lambda is built and
            // stored with i0, so later passes reuse that same instance.
            Y.U_2 empty = Y.l_2.a;
            if (onValueChangeDefault != 0) {
                Object cached = composerImpl.L();
                if (cached == empty) {
                    cached = new ActionDispatchLambda(4);
                    composerImpl.i0(cached);
                }
                resolvedOnValueChange = (v7.c_2) cached;
            } else {
                resolvedOnValueChange = onValueChange;
            }
            if (onFinishedDefault != 0) {
                Object cached = composerImpl.L();
                if (cached == empty) {
                    cached = new NoArgActionLambda(4);
                    composerImpl.i0(cached);
                }
                resolvedOnFinished = (v7.a_2) cached;
            } else {
                resolvedOnFinished = onValueChangeFinished;
            }
            if (maxValueDefault != 0) {
                maxValue = 0.0F;
            }
            if (thumbColorDefault != 0) {
                thumbColor = r0.J_2.d(4293797212L);
            }
            activeTrackColor = activeTrackColorDefault != 0 ? r0.J_2.d(4293797212L) : activeTrackColor;
            inactiveTrackColor = inactiveTrackColorDefault != 0 ? r0.q_2.b(r0.J_2.d(4293797212L), 0.2F) : inactiveTrackColor;
            // The lower bound is fixed at 0.0F, and maxValue goes to B7.a_2 with no check in this
            // method.
            B7.a_2 valueRange = new B7.a_2(0.0F, maxValue);
            p2_2 sliderDefaults = p2_2.a;
            i2_2 colors = p2_2.c(thumbColor, activeTrackColor, inactiveTrackColor, composerImpl);
            // The value wrapper is rebuilt only when the onValueChange slot reads exactly 32,
            // meaning i returned true. A defaulted callback sets 0x30, so its cached wrapper is
            // reused unless the slot is empty; the finish handler below runs the same test against
            // 256.
            int onValueChangeChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object valueChangeHandler = composerImpl.L();
            if (onValueChangeChanged != 0 || valueChangeHandler == empty) {
                valueChangeHandler = new CallbackValueLambda(resolvedOnValueChange, 6);
                composerImpl.i0(valueChangeHandler);
            }
            v7.c_2 onSliderChange = (v7.c_2) valueChangeHandler;
            int onFinishedChanged = (dirty & 0x380) != 256 ? 0 : one;
            Object finishedHandler = composerImpl.L();
            if (onFinishedChanged != 0 || finishedHandler == empty) {
                finishedHandler = new ClickInvoker(21, resolvedOnFinished);
                composerImpl.i0(finishedHandler);
            }
            // Only the value slot, dirty & 0xe, is forwarded as flags, so change bits for the
            // other parameters do not reach z2_2.a.
            z2_2.a(value, onSliderChange, null, false, valueRange, (v7.a_2) finishedHandler, colors, null, composerImpl, dirty & 0xe, 300);
        } else {
            // No defaults are resolved on this branch, so the restart lambda below captures the
            // callbacks and colours exactly as they were passed.
            composerImpl.R();
            resolvedOnValueChange = onValueChange;
            resolvedOnFinished = onValueChangeFinished;
        }
        float finalMaxValue = maxValue;
        // When t() returns a scope, its d field receives a lambda that re-enters with the resolved
        // arguments and the original changed and defaults. The final copies are needed because
        // Java lambdas may only capture effectively final locals.
        Y.t0_2 scope = composerImpl.t();
        if (scope != null) {
            float finalValue = value;
            v7.c_2 finalOnValueChange = resolvedOnValueChange;
            v7.a_2 finalOnFinished = resolvedOnFinished;
            long finalThumbColor = thumbColor;
            long finalActiveTrackColor = activeTrackColor;
            long finalInactiveTrackColor = inactiveTrackColor;
            scope.d = (restartComposer, restartFlags) -> recomposeTrackSlider(finalValue, finalOnValueChange, finalOnFinished,
                    finalMaxValue, finalThumbColor, finalActiveTrackColor, finalInactiveTrackColor, changed, defaults,
                    (Y.m_2) restartComposer, (Integer) restartFlags);
        }
    }

    /**
     * Body of the default change callback: it ignores the value and returns g7.q_2.a.
     */
    private static final g7.q_2 TrackSlider_vtnTUvE$lambda$1$lambda$0(float value) {
        return g7.q_2.a;
    }

    private static final g7.q_2 TrackSlider_vtnTUvE$lambda$3$lambda$2() {
        return g7.q_2.a;
    }

    /**
     * Forwards the slider value to the stored callback, boxing the float because invoke takes an
     * Object.
     */
    private static final g7.q_2 TrackSlider_vtnTUvE$lambda$5$lambda$4(v7.c_2 callback, float value) {
        callback.invoke(value);
        return g7.q_2.a;
    }

    private static final g7.q_2 TrackSlider_vtnTUvE$lambda$7$lambda$6(v7.a_2 action) {
        action.invoke();
        return g7.q_2.a;
    }

    /**
     * Calls TrackSlider_vtnTUvE again with changed ORed with 1 and passed through Y.c_2.B. Because
     * defaults is kept as first given, left-out arguments are resolved the same way on every
     * restart.
     */
    private static final g7.q_2 TrackSlider_vtnTUvE$lambda$8(float value, v7.c_2 onValueChange, v7.a_2 onValueChangeFinished,
            float maxValue, long thumbColor, long activeTrackColor, long inactiveTrackColor, int changed, int defaults,
            Y.m_2 composer, int flags) {
        TrackSlider_vtnTUvE(value, onValueChange, onValueChangeFinished, maxValue, thumbColor, activeTrackColor,
                inactiveTrackColor, composer, Y.c_2.B(changed | 1), defaults);
        return g7.q_2.a;
    }

    public static g7.q_2 emptyFinishedAction() {
        return TrackSlider_vtnTUvE$lambda$3$lambda$2();
    }

    public static g7.q_2 emptyFloatAction(float value) {
        return TrackSlider_vtnTUvE$lambda$1$lambda$0(value);
    }

    /**
     * Target of the restart lambda registered in TrackSlider_vtnTUvE; it only delegates to the
     * private restart body.
     */
    public static g7.q_2 recomposeTrackSlider(float value, v7.c_2 onValueChange, v7.a_2 onValueChangeFinished,
            float maxValue, long thumbColor, long activeTrackColor, long inactiveTrackColor, int changed, int defaults,
            Y.m_2 composer, int flags) {
        return TrackSlider_vtnTUvE$lambda$8(value, onValueChange, onValueChangeFinished, maxValue, thumbColor,
                activeTrackColor, inactiveTrackColor, changed, defaults, composer, flags);
    }

    /**
     * CallbackValueLambda kind 6, the change handler the slider caches, calls this with each new
     * value.
     */
    public static g7.q_2 invokeFloatCallback(v7.c_2 callback, float value) {
        return TrackSlider_vtnTUvE$lambda$5$lambda$4(callback, value);
    }

    public static g7.q_2 invokeFinishedCallback(v7.a_2 action) {
        return TrackSlider_vtnTUvE$lambda$7$lambda$6(action);
    }
}
