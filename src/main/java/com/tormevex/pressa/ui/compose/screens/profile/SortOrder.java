/*
 * Lists six sort orders, each a plain or filtered variant of alphabetical, creation date or
 * publication date, and exposes them through one EnumEntries list built from values().
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum SortOrder {
    BY_ALPHABET,
    BY_DATE_CREATION,
    BY_DATE_PUBLISHED,
    /**
     * The filtered constants run in reverse order of the plain ones, so the filtered ordinal of a
     * plain constant is five minus its ordinal. For example, BY_ALPHABET at 0 pairs with
     * BY_ALPHABET_FILTERED at 5.
     */
    BY_DATE_PUBLISHED_FILTERED,
    BY_DATE_CREATION_FILTERED,
    BY_ALPHABET_FILTERED;

    private static final EnumEntries<SortOrder> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SortOrder> getEntries() {
        return $ENTRIES;
    }
}
