package com.tormevex.pressa.common.utils;

/**
 * Build flags are hard-coded: only isMts returns true, so isNotAltel and isNotTele2OrAltel are
 * true and every other check is false.
 */
public final class BuilderHelpers {
    public static final BuilderHelpers INSTANCE = new BuilderHelpers();

    private BuilderHelpers() {
    }

    public final boolean isTele2OrAltel() {
        return isTele2() || isAltel();
    }

    public final boolean isNotTele2OrAltel() {
        return !isTele2() && !isAltel();
    }

    /**
     * Lists the positive flags instead of negating isAltel, so a Mobipress build also gets false.
     */
    public final boolean isNotAltel() {
        return isBeeline() || isTele2() || isMts();
    }

    public final boolean isBeelineOrTele2() {
        return isBeeline() || isTele2();
    }

    public final boolean isKZregion() {
        return isTele2() || isAltel() || isMobipress();
    }

    public final boolean isBeeline() {
        return false;
    }

    public final boolean isTele2() {
        return false;
    }

    public final boolean isAltel() {
        return false;
    }

    public final boolean isMobipress() {
        return false;
    }

    public final boolean isMts() {
        return true;
    }
}
