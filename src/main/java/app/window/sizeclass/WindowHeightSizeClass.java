/*
 * Wraps an int as a height category, with three shared constants, equality by value and a hash
 * equal to that value.
 */
package app.window.sizeclass;

/**
 * A set of window height size class used to categorize the height of the application's layout.
 */
public final class WindowHeightSizeClass {

    public static final WindowHeightSizeClass COMPACT = new WindowHeightSizeClass(0);

    public static final WindowHeightSizeClass MEDIUM = new WindowHeightSizeClass(1);

    public static final WindowHeightSizeClass EXPANDED = new WindowHeightSizeClass(2);

    /**
     * The public constructor accepts any int, so instances outside 0 to 2 can exist.
     */
    public final int value;

    public WindowHeightSizeClass(int v) {
        this.value = v;
    }

    /**
     * Compares value only, so new WindowHeightSizeClass(1) equals MEDIUM even though it is a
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
        WindowHeightSizeClass that = (WindowHeightSizeClass) obj;
        return value == that.value;
    }

    /**
     * Checks the constants in order. A value such as 7 matches none and prints as
     * "WindowHeightSizeClass: UNKNOWN".
     */
    @Override
    public String toString() {
        return "WindowHeightSizeClass: "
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
