package com.tormevex.pressa.common.utils

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Both offsets start at 0, and onPostFling puts the app bar at either 0 or -appBarMaxHeight.
 */
class CollapsingAppBarNestedScrollConnection(
    val appBarMaxHeight: Int,
    val categoryBarMaxHeight: Int,
) : NestedScrollConnection {

    var appBarOffset by mutableIntStateOf(0)
        private set

    var categoryBarOffset by mutableIntStateOf(0)
        private set

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val currentOffset = appBarOffset
        val collapsedOffset = -appBarMaxHeight
        // Snaps to the nearer end: with appBarMaxHeight 200, -80 goes to 0 and -120 to -200, while
        // -100 counts as expanded. With 201, integer division still gives a threshold of -100.
        appBarOffset = if (currentOffset >= collapsedOffset / 2) 0 else collapsedOffset
        return super.onPostFling(consumed, available)
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Only the y value is read, and the x value is ignored.
        val dY = available.y

        // The toInt() truncates toward zero, so a dY of -3.7 moves the offsets by -3.
        val newAppBarOffset = appBarOffset + dY.toInt()

        val newCategoryBarOffset = categoryBarOffset + dY.toInt()
        val oldAppBarOffset = appBarOffset
        val oldCategoryBarOffset = categoryBarOffset
        appBarOffset = newAppBarOffset.coerceIn(-appBarMaxHeight, 0)
        categoryBarOffset = newCategoryBarOffset.coerceIn(-categoryBarMaxHeight, 0)
        // The reported consumption is the larger change of the two offsets, measured after the
        // setters have run.
        val appBarDelta = appBarOffset.toFloat() - oldAppBarOffset.toFloat()
        val categoryBarDelta = categoryBarOffset.toFloat() - oldCategoryBarOffset.toFloat()
        val consumedY = if (dY < 0) minOf(appBarDelta, categoryBarDelta) else maxOf(appBarDelta, categoryBarDelta)
        return Offset(0f, consumedY)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        // Consumes nothing after the child has scrolled.
        return Offset.Zero
    }
}
