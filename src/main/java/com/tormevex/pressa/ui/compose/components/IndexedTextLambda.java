/*
 * Binds an index and a text and renders them through CustomPhoneTextFieldKt, as underlined icon
 * text for kind 0 and as SMS icon text for any other kind.
 */
package com.tormevex.pressa.ui.compose.components;

public final class IndexedTextLambda implements v7.e_2 {
    public final int index;

    public final int kind;

    public final String text;

    public IndexedTextLambda(int index, int kind, String text) {
        super();
        this.kind = kind;
        this.index = index;
        this.text = text;
    }

    /**
     * The composer and flags are only cast to Y.m_2 and Integer here, then passed straight
     * through.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        switch(this.kind) {
            case 0:
                return CustomPhoneTextFieldKt.renderUnderlinedIconText(this.index, this.text, (Y.m_2) composer, (Integer) flags);
            default:
                return CustomPhoneTextFieldKt.renderSmsIconText(this.index, this.text, (Y.m_2) composer, (Integer) flags);
        }
    }
}
