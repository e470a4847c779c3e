/*
 * Turns a captured boolean into drawn content on each two-argument invoke. Mode chooses among four
 * ExposedDropdownKt drawing helpers and one TextFieldForExposedKt helper.
 */
package com.tormevex.pressa.ui.compose.components;

public final class ExposedDropdownBoolLambda implements v7.e_2 {
    public final int mode;
    public final boolean flag;

    public ExposedDropdownBoolLambda(int mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Y.m_2 composer = (Y.m_2) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        int mode = this.mode;
        // The flag is the only captured data passed along. Each target receives it first, then the
        // composer and changed flags.
        boolean flag = this.flag;
        switch (mode) {
            case 0:
                return ExposedDropdownKt.drawMagazinesOrArticlesTitle(flag, composer, intValue);
            case 1:
                return ExposedDropdownKt.drawMagazinesOrArticlesLabel(flag, composer, intValue);
            case 2:
                return ExposedDropdownKt.drawMagazinesOrArticlesHeader(flag, composer, intValue);
            case 3:
                return ExposedDropdownKt.drawMagazinesOrArticlesText(flag, composer, intValue);
            // Mode 4 and all unlisted modes draw the checked content.
            default:
                return TextFieldForExposedKt.recomposeCheckedContent(flag, composer, intValue);
        }
    }
}
