/*
 * Click handler that lowers the shared reading font size by the current size's own zoomStep.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState
import com.tormevex.pressa.repository.articleReader.ReadingFontSize

internal class DecreaseFontSizeAction(private val readingFontSize: MutableState<ReadingFontSize>) : () -> Unit {
    override fun invoke() {
        // If fromInt returns null for the lowered level, nothing is assigned and the size stays as
        // it was.
        ReadingFontSize.fromInt(readingFontSize.value.zoomLevel.minus(readingFontSize.value.zoomStep))?.run { readingFontSize.value = this }
    }
}
