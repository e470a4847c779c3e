package com.tormevex.pressa.ui.compose.screens.profile;

import enums.EnumEntries;

import util.FutureUtils;

public enum ProfileItems {
    DETAILS,
    FAVORITES,
    BOOKMARKS,
    HISTORY,
    OFFLINE,
    INTERESTS;

    /**
     * Built once from values(), so it follows declaration order, and reordering the constants
     * reorders it.
     */
    private static final EnumEntries<ProfileItems> $ENTRIES = FutureUtils.entriesOf(values());

    public static EnumEntries<ProfileItems> getEntries() {
        return $ENTRIES;
    }
}
