package com.tormevex.pressa.ui.compose.screens.terms;

import x7.a_2;

public enum TermsCondition {
    POLICY, TERMS;

    public static n7.a_2 getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so getEntries keeps declaration order: POLICY, TERMS.
     */
    private static final n7.a_2 $ENTRIES = a_2.g(values());
}
