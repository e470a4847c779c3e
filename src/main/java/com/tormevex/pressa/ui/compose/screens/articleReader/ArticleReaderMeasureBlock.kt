/*
 * Forwards each scope it receives, with the measurables and placeable map captured at
 * construction, to measurer.d.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import H0.Y_2

import m1.k

class ArticleReaderMeasureBlock(
    private val measurer: k,
    private val measurables: List<*>,
    private val placeableMap: Map<*, *>
) : Function1<Y_2, Unit> {

    override fun invoke(scope: Y_2) {
        measurer.d(scope, measurables, placeableMap)
    }
}
