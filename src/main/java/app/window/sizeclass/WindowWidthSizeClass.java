/*
 * Wraps an int as a width category, with three shared constants, equality by value and a hash
 * equal to that value.
 */
package app.window.sizeclass;

/**
 * A set of window width size class used to categorize the width of the application's layout.
 */
public final class WindowWidthSizeClass {

    public static final WindowWidthSizeClass COMPACT = new WindowWidthSizeClass(0);

    public static final WindowWidthSizeClass MEDIUM = new WindowWidthSizeClass(1);

    public static final WindowWidthSizeClass EXPANDED = new WindowWidthSizeClass(2);

    /**
     * The public constructor accepts any int, so instances outside 0 to 2 can exist.
     */
    public final int value;

    public WindowWidthSizeClass(int v) {
        this.value = v;
    }

    /**
     * Compares value only, so new WindowWidthSizeClass(2) equals EXPANDED even though it is a
     * different object.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WindowWidthSizeClass that = (WindowWidthSizeClass) obj;
        return value == that.value;
    }

    /**
     * Checks the constants in order. A value such as -1 matches none and prints as
     * "WindowWidthSizeClass: UNKNOWN".
     */
    @Override
    public String toString() {
        return "WindowWidthSizeClass: "
                + (equals(COMPACT)
                ? "COMPACT"
                : equals(MEDIUM)
                ? "MEDIUM"
                : equals(EXPANDED)
                ? "EXPANDED"
                : "UNKNOWN");
    }

    /**
     * Returns value so that equal instances hash alike, in line with equals.
     */
    @Override
    public int hashCode() {
        return value;
    }
}
