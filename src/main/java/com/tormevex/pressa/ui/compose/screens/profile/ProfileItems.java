/*
 * Lists six profile sections in declaration order and exposes them through one EnumEntries list
 * built once from values().
 */
package com.tormevex.pressa.ui.compose.screens.profile;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ProfileItems {
    DETAILS,
    FAVORITES,
    BOOKMARKS,
    HISTORY,
    OFFLINE,
    INTERESTS;

    private static final EnumEntries<ProfileItems> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ProfileItems> getEntries() {
        return $ENTRIES;
    }
}
