/*
 * Pairs a stored callback with a kind and, on invoke, hands both the callback and the incoming
 * value to one of seven forwarding functions: kinds 0 to 3 feed string input to the SMS and phone
 * filters, kinds 4 and 5 go to magazine handlers, and the rest go to the slider.
 */
package com.tormevex.pressa.ui.compose.components;

import com.tormevex.pressa.data.remote.dto.Magazine;
import com.tormevex.pressa.data.remote.dto.ToggleActionBody;

public final class CallbackValueLambda implements v7.c_2 {
    public final v7.c_2 callback;

    public final int kind;

    public CallbackValueLambda(v7.c_2 callback, int kind) {
        super();
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0:
                return CustomPhoneTextFieldKt.filterSmsInput(this.callback, (String) value);
            case 1:
                return CustomPhoneTextFieldKt.filterSmsUnderlineInput(this.callback, (String) value);
            case 2:
                return CustomPhoneTextFieldKt.filterPhoneInput(this.callback, (String) value);
            case 3:
                return CustomPhoneTextFieldKt.filterPhoneUnderlineInput(this.callback, (String) value);
            case 4:
                return MagazineCoverKt.forwardMagazine(this.callback, (Magazine) value);
            case 5:
                return MagazineCoverKt.forwardToggleAction(this.callback, (ToggleActionBody) value);
            // TrackSliderKt builds kind 6 as its slider change handler, so the Float is unboxed
            // and passed on to the stored callback; a null value fails here on unboxing.
            default:
                return TrackSliderKt.invokeFloatCallback(this.callback, ((Float) value).floatValue());
        }
    }
}
