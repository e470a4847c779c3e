package com.tormevex.pressa.common.utils;

import x7.a_2;

public enum SwipeDirection {
    TOP,
    RIGHT,
    LEFT,
    BOTTOM;

    private static final n7.a_2 $ENTRIES;

    private SwipeDirection() {
    }

    static {
        // Built once from values(), so entries follow declaration order: TOP, RIGHT, LEFT, BOTTOM.
        $ENTRIES = a_2.g(SwipeDirection.values());
    }

    public static n7.a_2 getEntries() {
        return $ENTRIES;
    }
}
