/*
 * Measures the reader layout by passing the incoming constraints, layout direction, constraint
 * set, children and a new placeableMap to measurer.e, which returns the size packed into one Long.
 * That size is split into width and height for layout. Placing is left to an
 * ArticleReaderPlacement that holds the same measurer, children and map object, so placement works
 * with the map used in this pass.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.layout.Placeable
import m1.j_2
import m1.k

class ArticleReaderMeasurePolicy(
    private val contentTracker: MutableState<Unit>,
    private val measurer: k,
    private val constraintSet: j_2,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeableMap: MutableMap<Measurable, Placeable> = mutableMapOf()
        // State reads make this measurement follow content and remeasure requests
        contentTracker.value
        val size: Long = measurer.e(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeableMap,
            optimizationLevel
        )
        remeasureRequesterState.value
        // Width is packed in the high 32 bits, height in the low 32 bits
        val width = size.shr(32).toInt()
        // For example, size 0x00000140000000C8 gives width 0x140 = 320 and height 0xC8 = 200.
        val height = (size and 0xFFFFFFFFL).toInt()
        return layout(
            width = width,
            height = height,
            placementBlock = ArticleReaderPlacement(
                measurer,
                measurables,
                placeableMap
            )
        )
    }
}
