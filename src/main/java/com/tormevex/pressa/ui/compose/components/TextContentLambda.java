/*
 * Renders a single captured text through one of thirteen functions chosen by kind. Kinds 0 to 5
 * are SMS and phone field hints and error icons, 6 and 7 are generic text field error icons, 8 to
 * 11 are exposed dropdown rows and labels, and anything else is a simple dropdown item text.
 */
package com.tormevex.pressa.ui.compose.components;

public final class TextContentLambda implements v7.e_2 {
    public final int kind;

    public final String text;

    /**
     * The text is the only data kept, so every branch receives the same string along with the
     * composer and flags cast to Y.m_2 and Integer.
     */
    public TextContentLambda(String text, int kind) {
        super();
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return CustomPhoneTextFieldKt.renderSmsTextHint(this.text, (Y.m_2) composer, (Integer) flags);
            case 1:
                return CustomPhoneTextFieldKt.renderSmsUnderlineHint(this.text, (Y.m_2) composer, (Integer) flags);
            case 2:
                return CustomPhoneTextFieldKt.renderPhoneTextHint(this.text, (Y.m_2) composer, (Integer) flags);
            case 3:
                return CustomPhoneTextFieldKt.renderPhoneErrorIcon(this.text, (Y.m_2) composer, (Integer) flags);
            case 4:
                return CustomPhoneTextFieldKt.renderPhoneUnderlineHint(this.text, (Y.m_2) composer, (Integer) flags);
            case 5:
                return CustomPhoneTextFieldKt.renderPhoneUnderlineErrorIcon(this.text, (Y.m_2) composer, (Integer) flags);
            case 6:
                return CustomTextFieldsKt.showUnderlineErrorIcon(this.text, (Y.m_2) composer, (Integer) flags);
            case 7:
                return CustomTextFieldsKt.showOutlinedErrorIcon(this.text, (Y.m_2) composer, (Integer) flags);
            case 8:
                return ExposedDropdownKt.drawFilterNameRowAlt(this.text, (Y.m_2) composer, (Integer) flags);
            case 9:
                return ExposedDropdownKt.drawSortTextRow(this.text, (Y.m_2) composer, (Integer) flags);
            case 10:
                return ExposedDropdownKt.drawSortTextRowVariant(this.text, (Y.m_2) composer, (Integer) flags);
            case 11:
                return ExposedDropdownKt.drawSortLabelText(this.text, (Y.m_2) composer, (Integer) flags);
            // Kind 12, and any out-of-range kind including negative values, ends here and draws
            // dropdown item text.
            default:
                return SimpleExposedDropdownKt.DropdownItemText(this.text, (Y.m_2) composer, (Integer) flags);
        }
    }
}
