package com.tormevex.pressa.ui.compose.components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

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

fun Modifier.simpleHorizontalScrollbar(
    state: LazyListState,
    isReversed: Boolean = true,
    hasEndInset: Boolean = true,
    endInset: Dp = 4.dp,
    thumbFraction: Float? = null,
    cornerRadius: Dp = 4.dp,
    thickness: Dp = 2.dp,
    thumbColor: Color = Color.Black,
    trackColor: Color = Color.Transparent,
    padding: Dp = 0.dp
): Modifier = this.drawWithContent {
    // draw the wrapped content first, the scrollbar goes on top of it
    drawContent()
    val lazyListLayoutInfo = state.layoutInfo
    val currentItem = lazyListLayoutInfo.visibleItemsInfo.firstOrNull()
    val firstVisibleItemIndex = currentItem?.index
    val firstVisibleItemScrollOffset = currentItem?.size
    val lastVisibleItemIndex =
        lazyListLayoutInfo.visibleItemsInfo.lastOrNull()?.index

    // indices of the items that lie fully inside the viewport
    val visibleItemsInfo = if (lazyListLayoutInfo.visibleItemsInfo.isEmpty()) {
        emptyList<Int>()
    } else {
        val full = lazyListLayoutInfo.visibleItemsInfo.toMutableList()
        val last = full.last()
        val viewportStart = lazyListLayoutInfo.viewportStartOffset
        val viewportEnd =
            lazyListLayoutInfo.viewportEndOffset + lazyListLayoutInfo.viewportStartOffset

        // Only the last item is checked at this end. It is dropped when its end (offset + size)
        // passes viewportEnd. With a viewport from 0 to 500, a last item at offset 450 with size
        // 100 ends at 550 and is dropped.
        if (last.offset + last.size > viewportEnd) {
            full.removeAt(full.size - 1)
        }
        // first is read after the trim. A single item that overflowed the end therefore leaves an
        // empty list, and no start check is made.
        val first = full.firstOrNull()
        if (first != null && first.offset < viewportStart) {
            full.removeAt(0)
        }
        full.map { it.index }
    }

    // When every item is fully visible, the scrollbar is skipped altogether.
    val isSmall = visibleItemsInfo.size == state.layoutInfo.totalItemsCount

    // An empty item list leaves both indices null, so nothing is drawn.
    if (lastVisibleItemIndex != null && firstVisibleItemIndex != null && !isSmall) {
        val height = if (isReversed) size.width else size.height
        // This is the length of the axis the bar runs along, minus padding at both ends. For
        // example, a width of 400 and padding.toPx() of 8 give 384.
        val scrollAreaSize = height - (padding.toPx() * 2)
        val scrolledY =
            if (firstVisibleItemScrollOffset != null) (firstVisibleItemScrollOffset * state.layoutInfo.totalItemsCount) else 0
        val scrolledX =
            if (firstVisibleItemScrollOffset != null) (state.firstVisibleItemIndex * firstVisibleItemScrollOffset) else 0
        val scrolledItems = (state.firstVisibleItemScrollOffset + scrolledX)

        // Returns the track's top-left corner. With isReversed the track runs along the width, at
        // y = height - endInset.toPx() or at 0. Otherwise it runs along the height, at x = width -
        // endInset.toPx() or at 0.
        fun trackOffset(): Long {
            return if (isReversed) {
                if (hasEndInset) {
                    packFloats(
                        padding.toPx(),
                        size.height - endInset.toPx()
                    )
                } else {
                    packFloats(
                        padding.toPx(),
                        0F
                    )
                }
            } else {
                if (hasEndInset) {
                    packFloats(
                        size.width - endInset.toPx(),
                        padding.toPx()
                    )
                } else {
                    packFloats(
                        0f,
                        padding.toPx()
                    )
                }
            }
        }
        var thumbOffset =
            padding.toPx() + ((scrollAreaSize / (scrolledY)) * scrolledItems)
        // A non-null thumbFraction fixes the thumb at that share of the area. For example, 0.25 of
        // 384 gives 96.
        val thumbSize =
            if (thumbFraction != null) scrollAreaSize * thumbFraction!! else (scrollAreaSize * scrollAreaSize / (scrolledY))
        // The track is endInset.toPx() thick across the bar. thickness.toPx() serves only as its corner
        // radius.
        drawRoundRect(
            trackColor,
            Offset(trackOffset()),
            Size(packFloats(
                if (isReversed) size.width - padding.toPx() * 2
                else endInset.toPx(),
                if (isReversed) endInset.toPx() else size.height - padding.toPx() * 2
            )),
            CornerRadius(packFloats(
                thickness.toPx(),
                thickness.toPx()
            ))
        )

        // Keeps the thumb's end from passing the far padding edge on a bar that runs along the
        // width. With width 400, padding 0 and thumbSize 96, a thumbOffset of 350 moves back to
        // 304.
        if (isReversed && thumbOffset + thumbSize > size.width - padding.toPx()) {
            thumbOffset =
                size.width - padding.toPx() - thumbSize
        }
        // The thumb takes the track's cross position and differs only along the bar, where it
        // starts at thumbOffset.
        drawRoundRect(
            thumbColor,
            Offset(if (isReversed && hasEndInset) packFloats(
                thumbOffset,
                size.height - endInset.toPx()
            ) else if (isReversed) packFloats(
                thumbOffset,
                0f
            ) else if (hasEndInset) packFloats(
                size.width - endInset.toPx(),
                thumbOffset
            ) else packFloats(
                0f,
                thumbOffset
            )),
            Size(packFloats(
                if (isReversed) thumbSize else endInset.toPx(),
                if (isReversed) endInset.toPx() else thumbSize
            )),
            CornerRadius(packFloats(
                cornerRadius.toPx(), cornerRadius.toPx()
            ))
        )
    }
}

fun Modifier.simpleHorizontalGridScrollbar(
    state: LazyGridState,
    columns: Int = 2,
    isReversed: Boolean = true,
    hasEndInset: Boolean = true,
    endInset: Dp = 4.dp,
    thumbFraction: Float? = null,
    cornerRadius: Dp = 4.dp,
    thickness: Dp = 2.dp,
    thumbColor: Color = Color.Black,
    trackColor: Color = Color.Transparent,
    padding: Dp = 0.dp
): Modifier = this.drawWithContent {
    // draw the wrapped content first, the scrollbar goes on top of it
    drawContent()
    val lazyGridLayoutInfo = state.layoutInfo
    val firstVisibleItemIndex =
        lazyGridLayoutInfo.visibleItemsInfo.firstOrNull()?.index
    val firstVisibleItemScrollOffset =
        if (isReversed) state.layoutInfo.visibleItemsInfo.firstOrNull()
            ?.let { it.size.width / columns } else state.layoutInfo.visibleItemsInfo.firstOrNull()
            ?.let { it.size.height }
    val lastVisibleItemIndex =
        lazyGridLayoutInfo.visibleItemsInfo.lastOrNull()?.index

    // When the visible items match the total in count, the grid fits and no bar is drawn.
    val isSmall =
        state.layoutInfo.visibleItemsInfo.size == state.layoutInfo.totalItemsCount && lastVisibleItemIndex != null && firstVisibleItemIndex != null

    if (lastVisibleItemIndex != null && firstVisibleItemIndex != null && !isSmall) {

        fun trackOffset(): Long {
            return if (isReversed) {
                if (hasEndInset) {
                    packFloats(
                        padding.toPx(),
                        size.height - endInset.toPx()
                    )
                } else {
                    packFloats(
                        padding.toPx(),
                        0f
                    )
                }
            } else {
                if (hasEndInset) {
                    packFloats(
                        size.width - endInset.toPx(),
                        padding.toPx()
                    )
                } else {
                    packFloats(
                        0f,
                        padding.toPx()
                    )
                }
            }
        }

        val height = if (isReversed) size.width else size.height
        val scrollAreaSize = height - (padding.toPx() * 2)
        val scrolledY =
            if (firstVisibleItemScrollOffset != null) (firstVisibleItemScrollOffset * state.layoutInfo.totalItemsCount) else 0
        val scrolledX =
            if (firstVisibleItemScrollOffset != null) (state.firstVisibleItemIndex * firstVisibleItemScrollOffset) else 0
        val scrolledItems = (state.firstVisibleItemScrollOffset + scrolledX)
        // The grid thumb is drawn at this offset with no clamp at the far edge.
        val thumbOffset =
            padding.toPx() + ((scrollAreaSize / (scrolledY)) * scrolledItems)
        val thumbSize =
            if (thumbFraction != null) scrollAreaSize * thumbFraction!! else (scrollAreaSize * scrollAreaSize / (scrolledY))

        drawRoundRect(
            trackColor,
            Offset(trackOffset()),
            Size(packFloats(
                if (isReversed) size.width - padding.toPx() * 2
                else endInset.toPx(),
                if (isReversed) endInset.toPx() else size.height - padding.toPx() * 2
            )),
            CornerRadius(packFloats(
                thickness.toPx(),
                thickness.toPx()
            ))
        )

        drawRoundRect(
            thumbColor,
            Offset(if (isReversed && hasEndInset) packFloats(
                thumbOffset,
                size.height - endInset.toPx()
            ) else if (isReversed) packFloats(
                thumbOffset,
                0f
            ) else if (hasEndInset) packFloats(
                size.width - endInset.toPx(),
                thumbOffset
            ) else packFloats(
                0f,
                thumbOffset
            )),
            Size(packFloats(
                if (isReversed) thumbSize else endInset.toPx(),
                if (isReversed) endInset.toPx() else thumbSize
            )),
            CornerRadius(packFloats(
                cornerRadius.toPx(), cornerRadius.toPx()
            ))
        )
    }
}
