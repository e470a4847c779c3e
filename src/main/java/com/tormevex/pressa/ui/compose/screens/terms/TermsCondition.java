/*
 * Two-constant enum, POLICY and TERMS, whose getEntries returns a single list built from values()
 * when the class loads.
 */
package com.tormevex.pressa.ui.compose.screens.terms;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TermsCondition {
    POLICY, TERMS;

    public static EnumEntries<TermsCondition> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries<TermsCondition> $ENTRIES = EnumEntriesKt.enumEntries(values());
}
