/*
 * Four swipe directions, TOP, RIGHT, LEFT and BOTTOM in that order; getEntries returns a list of
 * them built once when the enum class initialises.
 */
package com.tormevex.pressa.common.utils;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SwipeDirection {
    TOP,
    RIGHT,
    LEFT,
    BOTTOM;

    private static final EnumEntries<SwipeDirection> $ENTRIES;

    private SwipeDirection() {
    }

    static {
        $ENTRIES = EnumEntriesKt.enumEntries(SwipeDirection.values());
    }

    public static EnumEntries<SwipeDirection> getEntries() {
        return $ENTRIES;
    }
}
