// Stand-in for the compose wheel picker (com.sd.lib.compose.wheel_picker), which no registry
// serves: the members the audiobook screen and the picker's two files in src call, as a working
// horizontal picker. A LazyRow shows count items itemWidth wide, unfocusedCount on each side of
// the focused one; scrolling snaps to an item (WheelPickerNestedScrollConnection) and the state
// reports the index under the centre.
package com.sd.lib.compose.wheel_picker

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import kotlin.math.abs
import kotlin.math.roundToInt

class FWheelPickerState(initialIndex: Int = 0) {
    internal val lazyListState = LazyListState(firstVisibleItemIndex = initialIndex)
    internal var count = 0

    /** The index the picker has settled on. */
    var currentIndex by mutableIntStateOf(initialIndex)
        private set

    /** The index under the centre, updated while the picker scrolls. */
    var currentIndexSnapshot by mutableIntStateOf(initialIndex)
        private set

    suspend fun animateScrollToIndex(index: Int) {
        if (count == 0) return
        val target = index.coerceIn(0, count - 1)
        lazyListState.animateScrollToItem(target)
        currentIndexSnapshot = target
        currentIndex = target
    }

    /** Reads the item nearest the centre into currentIndexSnapshot and returns it (-1: none). */
    internal fun synchronizeCurrentIndexSnapshot(): Int {
        val info = lazyListState.layoutInfo
        val center = (info.viewportStartOffset + info.viewportEndOffset) / 2
        val item = info.visibleItemsInfo.minByOrNull { abs(it.offset + it.size / 2 - center) } ?: return -1
        currentIndexSnapshot = item.index
        return item.index
    }
}

@Composable
fun rememberFWheelPickerState(initialIndex: Int = 0): FWheelPickerState =
    rememberSaveable(saver = androidx.compose.runtime.saveable.Saver({ it.currentIndex }, { FWheelPickerState(it) })) {
        FWheelPickerState(initialIndex)
    }

interface FWheelPickerContentScope {
    val state: FWheelPickerState
}

interface FWheelPickerContentWrapperScope {
    val state: FWheelPickerState

    @Composable
    fun content(index: Int)
}

/** The scope of `display`: Content draws an item's own content. */
interface FWheelPickerDisplayScope : FWheelPickerContentScope {
    @Composable
    fun Content(index: Int)
}

/**
 * How many items a fling with this velocity would travel, from the decay of the scroll.
 */
internal fun flingItemCount(
    available: Velocity,
    isVertical: Boolean,
    itemSizePx: Int,
    decay: DecayAnimationSpec<Float>,
    reverseLayout: Boolean,
): Int {
    if (itemSizePx <= 0) return 0
    val velocity = if (isVertical) available.y else available.x
    val distance = decay.calculateTargetValue(0f, velocity)
    val items = (distance / itemSizePx).roundToInt()
    return if (reverseLayout) -items else items
}

@Composable
fun FHorizontalWheelPicker(
    count: Int,
    modifier: Modifier = Modifier,
    state: FWheelPickerState = rememberFWheelPickerState(),
    itemWidth: Dp,
    unfocusedCount: Int = 1,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    focus: @Composable () -> Unit = {},
    display: @Composable FWheelPickerDisplayScope.(index: Int) -> Unit = { Content(it) },
    content: @Composable FWheelPickerContentScope.(index: Int) -> Unit,
) {
    state.count = count
    val itemSizePx = with(LocalDensity.current) { itemWidth.roundToPx() }
    val connection = remember(state) { WheelPickerNestedScrollConnection(state) }.apply {
        isVertical = false
        this.itemSizePx = itemSizePx
        this.reverseLayout = reverseLayout
    }
    val scope = remember(state, content) {
        object : FWheelPickerDisplayScope {
            override val state = state

            @Composable
            override fun Content(index: Int) = content(index)
        }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.lazyListState.isScrollInProgress }.collect { scrolling ->
            if (!scrolling) state.synchronizeCurrentIndexSnapshot().takeIf { it >= 0 }?.let { state.animateScrollToIndex(it) }
        }
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        LazyRow(
            modifier = Modifier.width(itemWidth * (unfocusedCount * 2 + 1)).nestedScroll(connection),
            state = state.lazyListState,
            contentPadding = PaddingValues(horizontal = itemWidth * unfocusedCount),
            reverseLayout = reverseLayout,
            userScrollEnabled = userScrollEnabled,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            items(count) { index ->
                Box(Modifier.width(itemWidth).fillMaxHeight(), contentAlignment = Alignment.Center) {
                    scope.display(index)
                }
            }
        }
        Box(Modifier.width(itemWidth), contentAlignment = Alignment.Center) { focus() }
    }
}
