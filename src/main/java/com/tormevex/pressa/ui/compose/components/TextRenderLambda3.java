/*
 * Captures one string and a kind tag in a v7.f_2 whose invoke renders it as one of ten button or
 * tumbler labels from CustomDialogsKt, TextTumblerKt or TumblerKt. Every target takes the same
 * text, a D.r0_2 scope, the Y.m_2 and the unboxed third argument, so the kind only picks the
 * function.
 */
package com.tormevex.pressa.ui.compose.components;

public final class TextRenderLambda3 implements v7.f_2 {
    public final int kind;
    public final String text;

    public TextRenderLambda3(String text, int i) {
        // 0 to 3 pick dialog button labels, 4 and 5 the two-option labels, 6 to 8 tumbler labels,
        // and any other value the inactive right label.
        this.kind = i;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Unboxed for every kind before dispatch, so a non-Number third argument fails first.
        int intValue = ((Number) arg3).intValue();
        switch (this.kind) {
            case 0:
                return CustomDialogsKt.confirmButtonText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 1:
                return CustomDialogsKt.dismissButtonText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 2:
                return CustomDialogsKt.primaryButtonText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 3:
                return CustomDialogsKt.secondaryButtonText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 4:
                return TextTumblerKt.leftOptionText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 5:
                return TextTumblerKt.rightOptionText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 6:
                return TumblerKt.activeLeftText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 7:
                return TumblerKt.inactiveLeftText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            case 8:
                return TumblerKt.activeRightText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
            // Reached by 9 and by every out-of-range kind, so a mistyped kind still renders a
            // label rather than failing.
            default:
                return TumblerKt.inactiveRightText(this.text, (D.r0_2) arg1, (Y.m_2) arg2, intValue);
        }
    }
}
