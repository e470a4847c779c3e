/*
 * Placement block that calls measurer.d inside the placement scope, passing the children and the
 * placeable map that ArticleReaderMeasurePolicy handed to it.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import m1.k

class ArticleReaderPlacement(
    private val measurer: k,
    private val measurables: List<Measurable>,
    private val placeableMap: MutableMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(p1: Placeable.PlacementScope) {
        with(measurer) {
            d(p1, measurables, placeableMap)
        }
    }
}
