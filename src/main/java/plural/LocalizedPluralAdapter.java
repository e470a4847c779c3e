/*
 * Routes a two-argument invoke call by mode. Mode 0 formats a plural from a Localization and a
 * Double quantity through PluralsKt.formatPlural, and any other mode calls
 * NothingHereKt.recomposeNothingHere with an Integer.
 */
package plural;

import Y.m_2;

import com.tormevex.pressa.common.locale.Localization;
import com.tormevex.pressa.common.locale.PluralsKt;
import com.tormevex.pressa.ui.compose.components.NothingHereKt;

public final class LocalizedPluralAdapter implements v7.e_2 {
    public final int mode;
    public final int argument;

    /**
     * The parameters arrive as (argument, mode), the reverse of the field order, so new
     * LocalizedPluralAdapter(5, 0) gives argument 5 and mode 0.
     */
    public LocalizedPluralAdapter(int i, int i2) {
        this.mode = i2;
        this.argument = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Localization localization = (Localization) obj;
                double quantity = ((Double) obj2).doubleValue();
                return PluralsKt.formatPlural(this.argument, localization, quantity);
            default:
                return NothingHereKt.recomposeNothingHere(this.argument, (m_2) obj, ((Integer) obj2).intValue());
        }
    }
}
