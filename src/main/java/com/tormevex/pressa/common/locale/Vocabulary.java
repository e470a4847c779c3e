package com.tormevex.pressa.common.locale;

import Y.m_2;
import Y.q0_2;
import Y.q_2;

public final class Vocabulary {
    public static final Vocabulary INSTANCE = new Vocabulary();
    private Vocabulary() { }

     /**
      * Reads the Localization stored under LocalLocalization through the given composer. $changed
      * is not used.
      */
     public final Localization getLocalization(m_2 composer, int $changed) {
        q0_2 localLocalization = LocalizationKt.getLocalLocalization();
        Localization localization = (Localization)((q_2)composer).k(localLocalization);
        return localization;
    }
}
