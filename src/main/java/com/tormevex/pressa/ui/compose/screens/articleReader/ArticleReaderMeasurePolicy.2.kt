package com.tormevex.pressa.ui.compose.screens.articleReader

import H0.L_2
import H0.M_2
import H0.N_2
import H0.O_2

import Y.c0_2

import h7.r_2

import java.util.LinkedHashMap

import m1.j_2
import m1.k

class ArticleReaderMeasurePolicy(
    private val contentTracker: c0_2,
    private val measurer: k,
    private val constraintSet: j_2,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: c0_2
) : M_2 {

    override fun measure_3p2s80s(
        scope: O_2,
        list: List<L_2>,
        l: Long
    ): N_2 {
        // Filled by measurer.e during measure and read again by the placement block.
        val map = LinkedHashMap<Any, Any>()
        // Read only to make measuring depend on the tracker; the result is discarded.
        contentTracker.getValue()
        val e = measurer.e(
            l,
            scope.getLayoutDirection(),
            constraintSet,
            list,
            map,
            optimizationLevel
        )
        // Read for the same reason: flipping this flag causes measuring to run again.
        remeasureRequesterState.getValue()
        val block = ArticleReaderMeasureBlock(measurer, list, map)
        // The packed size holds the width in the high and the height in the low 32 bits.
        return scope.T(
            (e shr 32).toInt(),
            (e and 0xffffffffL).toInt(),
            r_2.a,
            block
        )
    }
}
