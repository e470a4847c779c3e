package com.tormevex.pressa.ui.compose.components

import F.H_2
import G.F_2
import androidx.compose.ui.draw.a_2
import k0.r_2
import r0.q_2
import t0.e_2

// Packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits
// (the layout used for offsets, sizes and corner radii).
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Reads back the high half written by packFloats. The low-half mask in packFloats stops a negative
 * second value's sign extension from overwriting this half.
 */
private val Long.width: Float
    get() = Float.fromBits((this shr 32).toInt())

private val Long.height: Float
    get() = Float.fromBits((this and 0xFFFFFFFFL).toInt())

fun r_2.simpleHorizontalScrollbar(
    state: H_2,
    isReversed: Boolean = true,
    hasEndInset: Boolean = true,
    endInset: Float = 4f,
    thumbFraction: Float? = null,
    cornerRadius: Float = 4f,
    thickness: Float = 2f,
    thumbColor: Long = q_2.b,
    trackColor: Long = q_2.f,
    padding: Float = 0f
): r_2 = a_2.c(this) {
    val contentDrawScope = this
    val np = contentDrawScope
    // draw the wrapped content first, the scrollbar goes on top of it
    b()
    val lazyListNeatLayoutInfo = state.h()
    val spacing = state.d
    val currentItem = lazyListNeatLayoutInfo.k.firstOrNull()
    val firstVisibleItemIndex = currentItem?.a
    val firstVisibleItemScrollOffset = currentItem?.m
    val lastVisibleItemIndex =
        lazyListNeatLayoutInfo.k.lastOrNull()?.a

    // indices of the items that lie fully inside the viewport
    val visibleItemsInfo = if (lazyListNeatLayoutInfo.k.isEmpty()) {
        emptyList<Int>()
    } else {
        val full = lazyListNeatLayoutInfo.k.toMutableList()
        val last = full.last()
        val viewportStart = lazyListNeatLayoutInfo.l
        val viewportEnd =
            lazyListNeatLayoutInfo.m + lazyListNeatLayoutInfo.l

        // Only the last item is checked at this end. It is dropped when its end (l + m) passes
        // viewportEnd. With l = 0 and m = 500 on the layout info, a last item at l = 450 with m =
        // 100 ends at 550 and is dropped.
        if (last.l + last.m > viewportEnd) {
            full.removeAt(full.size - 1)
        }
        // first is read after the trim. A single item that overflowed the end therefore leaves an
        // empty list, and no start check is made.
        val first = full.firstOrNull()
        if (first != null && first.l < viewportStart) {
            full.removeAt(0)
        }
        full.map { it.a }
    }

    // When every item counted by n is fully visible, the scrollbar is skipped altogether.
    val isSmall = visibleItemsInfo.size == state.h().n

    // An empty item list leaves both indices null, so nothing is drawn.
    if (lastVisibleItemIndex != null && firstVisibleItemIndex != null && !isSmall) {
        val height = if (isReversed) np.d().width else np.d().height
        // This is the length of the axis the bar runs along, minus padding at both ends. For
        // example, a width of 400 and U(padding) of 8 give 384.
        val scrollAreaSize = height - (contentDrawScope.U(padding) * 2)
        val scrolledY =
            if (firstVisibleItemScrollOffset != null) (firstVisibleItemScrollOffset * state.h().n) else 0
        val scrolledX =
            if (firstVisibleItemScrollOffset != null) (spacing.b.h() * firstVisibleItemScrollOffset) else 0
        val scrolledItems = (spacing.c.h() + scrolledX)

        // Returns the track's top-left corner. With isReversed the track runs along the width, at
        // y = height - U(endInset) or at 0. Otherwise it runs along the height, at x = width -
        // U(endInset) or at 0.
        fun touccheckTrackOffset(): Long {
            return if (isReversed) {
                if (hasEndInset) {
                    packFloats(
                        U(padding),
                        np.d().height - U(
                            endInset
                        )
                    )
                } else {
                    packFloats(
                        U(padding),
                        0F
                    )
                }
            } else {
                if (hasEndInset) {
                    packFloats(
                        np.d().width - U(endInset),
                        U(
                            padding
                        )
                    )
                } else {
                    packFloats(
                        0f,
                        U(padding)
                    )
                }
            }
        }
        var thumbOffset =
            U(padding) + ((scrollAreaSize / (scrolledY)) * scrolledItems)
        // A non-null thumbFraction fixes the thumb at that share of the area. For example, 0.25 of
        // 384 gives 96.
        val thumbSize =
            if (thumbFraction != null) scrollAreaSize * thumbFraction!! else (scrollAreaSize * scrollAreaSize / (scrolledY))
        // The track is U(endInset) thick across the bar. U(thickness) serves only as its corner
        // radius.
        e_2.I(
            contentDrawScope,
            trackColor,
            touccheckTrackOffset(),
            packFloats(
                if (isReversed) np.d().width - U(
                    padding
                ) * 2
                else U(endInset),
                if (isReversed) U(
                    endInset
                ) else np.d().height - U(
                    padding
                ) * 2
            ),
            packFloats(
                U(thickness),
                U(thickness)
            ),
            null,
            240
        )

        // Keeps the thumb's end from passing the far padding edge on a bar that runs along the
        // width. With width 400, padding 0 and thumbSize 96, a thumbOffset of 350 moves back to
        // 304.
        if (isReversed && thumbOffset + thumbSize > np.d().width - U(padding)) {
            thumbOffset =
                np.d().width - U(padding) - thumbSize
        }
        // The thumb takes the track's cross position and differs only along the bar, where it
        // starts at thumbOffset.
        e_2.I(
            contentDrawScope,
            thumbColor,
            if (isReversed && hasEndInset) packFloats(
                thumbOffset,
                np.d().height - U(endInset)
            ) else if (isReversed) packFloats(
                thumbOffset,
                0f
            ) else if (hasEndInset) packFloats(
                np.d().width - U(endInset),
                thumbOffset
            ) else packFloats(
                0f,
                thumbOffset
            ),
            packFloats(
                if (isReversed) thumbSize else U(
                    endInset
                ),
                if (isReversed) U(
                    endInset
                ) else thumbSize
            ),
            packFloats(
                U(
                    cornerRadius
                ), U(
                    cornerRadius
                )
            ),
            null,
            240
        )
    }
}

fun r_2.simpleHorizontalGridScrollbar(
    state: F_2,
    columns: Int = 2,
    isReversed: Boolean = true,
    hasEndInset: Boolean = true,
    endInset: Float = 4f,
    thumbFraction: Float? = null,
    cornerRadius: Float = 4f,
    thickness: Float = 2f,
    thumbColor: Long = q_2.b,
    trackColor: Long = q_2.f,
    padding: Float = 0f
): r_2 = a_2.c(this) {
    val contentDrawScope = this
    val np = contentDrawScope
    // draw the wrapped content first, the scrollbar goes on top of it
    b()
    val lazyGridNeatLayoutInfo = state.g()
    val spacing = state.d
    val firstVisibleItemIndex =
        lazyGridNeatLayoutInfo.l.firstOrNull()?.a
    val firstVisibleItemScrollOffset =
        if (isReversed) state.g()?.l?.firstOrNull()
            ?.let { (it.o shr 32).toInt() / columns } else state.g()?.l?.firstOrNull()
            ?.let { (it.o and 0xFFFFFFFF).toInt() }
    val lastVisibleItemIndex =
        lazyGridNeatLayoutInfo.l.lastOrNull()?.a

    // When the items listed in l match o in count, the grid fits and no bar is drawn.
    val isSmall =
        state.g()?.l?.size == state.g()?.o && lastVisibleItemIndex != null && firstVisibleItemIndex != null

    if (lastVisibleItemIndex != null && firstVisibleItemIndex != null && !isSmall) {

        fun touccheckTrackOffset(): Long {
            return if (isReversed) {
                if (hasEndInset) {
                    packFloats(
                        U(padding),
                        np.d().height - U(
                            endInset
                        )
                    )
                } else {
                    packFloats(
                        U(padding),
                        0f
                    )
                }
            } else {
                if (hasEndInset) {
                    packFloats(
                        np.d().width - U(endInset),
                        U(
                            padding
                        )
                    )
                } else {
                    packFloats(
                        0f,
                        U(padding)
                    )
                }
            }
        }

        val height = if (isReversed) np.d().width else np.d().height
        val scrollAreaSize = height - (contentDrawScope.U(padding) * 2)
        val scrolledY =
            if (firstVisibleItemScrollOffset != null) (firstVisibleItemScrollOffset * (state.g()?.o ?: 0)) else 0
        val scrolledX =
            if (firstVisibleItemScrollOffset != null) (spacing.b.h() * firstVisibleItemScrollOffset) else 0
        val scrolledItems = (spacing.c.h() + scrolledX)
        // The grid thumb is drawn at this offset with no clamp at the far edge.
        val thumbOffset =
            U(padding) + ((scrollAreaSize / (scrolledY)) * scrolledItems)
        val thumbSize =
            if (thumbFraction != null) scrollAreaSize * thumbFraction!! else (scrollAreaSize * scrollAreaSize / (scrolledY))

        e_2.I(
            contentDrawScope,
            trackColor,
            touccheckTrackOffset(),
            packFloats(
                if (isReversed) np.d().width - U(
                    padding
                ) * 2
                else U(endInset),
                if (isReversed) U(
                    endInset
                ) else np.d().height - U(
                    padding
                ) * 2
            ),
            packFloats(
                U(thickness),
                U(thickness)
            ),
            null,
            240
        )

        e_2.I(
            contentDrawScope,
            thumbColor,
            if (isReversed && hasEndInset) packFloats(
                thumbOffset,
                np.d().height - U(endInset)
            ) else if (isReversed) packFloats(
                thumbOffset,
                0f
            ) else if (hasEndInset) packFloats(
                np.d().width - U(endInset),
                thumbOffset
            ) else packFloats(
                0f,
                thumbOffset
            ),
            packFloats(
                if (isReversed) thumbSize else U(
                    endInset
                ),
                if (isReversed) U(
                    endInset
                ) else thumbSize
            ),
            packFloats(
                U(
                    cornerRadius
                ), U(
                    cornerRadius
                )
            ),
            null,
            240
        )
    }
}
