/*
 * Turns drag gestures into scrolling of either an issue list or a journal grid, launching each
 * scroll in the supplied coroutine scope.
 */
package com.tormevex.pressa.ui.compose.screens.profile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.SwipeDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProfileBookMarksPointerHandler(
    private val scope:CoroutineScope,
    private val issueLazyListState:LazyListState,
    private val lazyJournalList:LazyGridState
): PointerInputEventHandler
{
    // detectDragGestures calls onDrag once per pointer movement after touch slop is passed.
    override suspend fun PointerInputScope.invoke()
    {
        detectDragGestures(onDrag = { change, dragAmount ->
            // Consume the gesture event, not passed to external
            change.consume()

            // Horizontal swipes scroll the issue list, everything else scrolls the journal list
            scope.launch {
                // Direction comes from each event's delta alone, so one drag can switch lists
                // midway.
                val direction=Helpers.swipeDirection(dragAmount.x,dragAmount.y)
                when(direction)
                {
                    // Deltas are negated so content follows the finger: a dragAmount.x of 30
                    // scrolls the issue list by -30 pixels.
                    SwipeDirection.LEFT,SwipeDirection.RIGHT->
                        issueLazyListState.scrollBy(-dragAmount.x)
                    else->
                        lazyJournalList.scrollBy(-dragAmount.y)
                }
            }
        })
    }
}
