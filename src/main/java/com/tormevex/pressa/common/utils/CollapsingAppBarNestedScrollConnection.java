package com.tormevex.pressa.common.utils;

import C0.a_2;

import Y.a0_2;
import Y.h0_2;

import com.google.android.gms.internal.measurement.h2_2;

import g1.q_2;

import k7.c_2;

/**
 * Both offsets start at 0, and onPostFling puts the app bar at either 0 or -appBarMaxHeight.
 */
public final class CollapsingAppBarNestedScrollConnection implements a_2 {
    public static final int $stable = 0;
    private final int appBarMaxHeight;
    private final int categoryBarMaxHeight;
    private final a0_2 appBarOffset$delegate;
    private final a0_2 categoryBarOffset$delegate;

    public CollapsingAppBarNestedScrollConnection(int appBarMaxHeight, int categoryBarMaxHeight) {
        this.appBarMaxHeight = appBarMaxHeight;
        this.categoryBarMaxHeight = categoryBarMaxHeight;
        this.appBarOffset$delegate = new h0_2(0);
        this.categoryBarOffset$delegate = new h0_2(0);
    }

    public final int getAppBarMaxHeight() {
        return this.appBarMaxHeight;
    }

    public final int getCategoryBarMaxHeight() {
        return this.categoryBarMaxHeight;
    }

    public final int getAppBarOffset() {
        return ((h0_2) this.appBarOffset$delegate).h();
    }

    private final void setAppBarOffset(int offset) {
        ((h0_2) appBarOffset$delegate).i(offset);
    }

    public final int getCategoryBarOffset() {
        return ((h0_2) this.categoryBarOffset$delegate).h();
    }

    private final void setCategoryBarOffset(int offset) {
        ((h0_2) this.categoryBarOffset$delegate).i(offset);
    }

    @Override
    public Object onPostFling_RZ2iAVY(long consumed, long available, c_2<? super q_2> $completion) {
        int currentOffset = getAppBarOffset();
        int collapsedOffset = -this.appBarMaxHeight;
        // Snaps to the nearer end: with appBarMaxHeight 200, -80 goes to 0 and -120 to -200, while
        // -100 counts as expanded. With 201, integer division still gives a threshold of -100.
        setAppBarOffset(currentOffset >= collapsedOffset / 2 ? 0 : collapsedOffset);
        return a_2.super.onPostFling_RZ2iAVY(consumed, available, $completion);
    }

    @Override
    public Object onPreFling_QWom1Mo(long available, c_2<? super q_2> $completion) {
        return a_2.super.onPreFling_QWom1Mo(available, $completion);
    }

    @Override
    public long onPreScroll_OzD1aCk(long available, int source) {
        // Only the low 32 bits, the y float, are read, and the x value in the high bits is
        // ignored.
        float dY = Float.intBitsToFloat((int) (available&0xffffffffL));

        // The (int) cast truncates toward zero, so a dY of -3.7 moves the offsets by -3.
        int newAppBarOffset = this.getAppBarOffset() + (int)dY;

        int newCategoryBarOffset = this.getCategoryBarOffset() + (int)dY;
        int oldAppBarOffset = this.getAppBarOffset();
        int oldCategoryBarOffset = this.getCategoryBarOffset();
        this.setAppBarOffset(h2_2.l(newAppBarOffset, -this.appBarMaxHeight, 0));
        this.setCategoryBarOffset(h2_2.l(newCategoryBarOffset, -this.categoryBarMaxHeight, 0));
        // The reported consumption is the summed change of both offsets, measured after the
        // setters have run.
        float consumedY = (float)this.getAppBarOffset() + (float)this.getCategoryBarOffset()
                - (float)oldAppBarOffset - (float)oldCategoryBarOffset;
        // packed offset: x = 0 in the high 32 bits, consumed y in the low 32 bits
        return (long) Float.floatToRawIntBits(0.0F) << 32 | 0xffffffffL & Float.floatToRawIntBits(consumedY);

    }

    @Override
    public long onPostScroll_DzOQY0M(long consumed, long available, int source) {
        // Consumes nothing after the child has scrolled.
        return 0L;
    }
}
