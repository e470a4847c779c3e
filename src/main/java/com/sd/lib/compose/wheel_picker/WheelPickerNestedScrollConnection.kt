/*
 * Makes a wheel picker land on an item after a fling. While scrolling it keeps the state's current
 * index in sync. Before a fling it turns the velocity into an item count and animates to the
 * resulting index. The three layout fields must be set before any fling, since onPreFling
 * force-unwraps them.
 */
package com.sd.lib.compose.wheel_picker

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs

internal class WheelPickerNestedScrollConnection(
    private val state: FWheelPickerState,
) : NestedScrollConnection {

    var isVertical: Boolean? = null
    var itemSizePx: Int? = null
    var reverseLayout: Boolean? = null

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        state.synchronizeCurrentIndexSnapshot()
        return super.onPostScroll(consumed, available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val index = state.synchronizeCurrentIndexSnapshot()
        // A negative index means there is no current item, so the fling goes to the default
        // handling.
        if (index < 0) return super.onPreFling(available)

        val decay = exponentialDecay<Float>(frictionMultiplier = 2f)

        val item = flingItemCount(
            available,
            isVertical!!,
            itemSizePx!!,
            decay,
            reverseLayout!!,
        )

        if (abs(item) > 0) {
            // The count is subtracted from the index, so its sign sets the direction.
            state.animateScrollToIndex(index - item)
        } else {
            state.animateScrollToIndex(index)
        }
        // Returning all of available consumes the fling, leaving the animation alone to move the
        // list.
        return available
    }
}
