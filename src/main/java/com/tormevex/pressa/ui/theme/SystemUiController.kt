/*
 * Bundles two bar-style callbacks, each of which does nothing by default.
 */
package com.tormevex.pressa.ui.theme

data class SystemUiController(
    val setLightBars: () -> Unit = {},
    val setDarkBars: () -> Unit = {}
)
