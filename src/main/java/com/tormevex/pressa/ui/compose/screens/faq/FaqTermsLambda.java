/*
 * Adapts one of two single-argument callbacks behind a single class: the kind chosen at
 * construction picks the static call, `target` becomes its first argument and the `invoke`
 * argument its second.
 */
package com.tormevex.pressa.ui.compose.screens.faq;

import android.content.Context;

import com.tormevex.pressa.data.remote.dto.FaqTermsItem;

import q0.b_2;
import v7.c_2;
import Y.c0_2;

public final class FaqTermsLambda implements c_2 {
    public final int kind;
    public final Object target;

    public FaqTermsLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                return FAQScreenKt$FAQScreen$1$1$1$1.onValueChanged((c0_2) target, (b_2) value);
            // Any kind other than 0 reaches this branch, so `target` must then be a FaqTermsItem
            // and `value` a Context, or the casts throw ClassCastException.
            default:
                return FAQScreenKt.openTermsItem((FaqTermsItem) target, (Context) value);
        }
    }
}
