/*
 * Raises readingFontSize by its own zoomStep. The sum of zoomLevel and zoomStep goes through
 * ReadingFontSize.fromInt, and the state changes only when that call returns a non-null value.
 */
package com.tormevex.pressa.ui.compose.screens.articleReader

import androidx.compose.runtime.MutableState
import com.tormevex.pressa.repository.articleReader.ReadingFontSize

internal class ReadingFontSizeZoomIn(
    private val readingFontSize: MutableState<ReadingFontSize>
) : () -> Unit {
    override fun invoke() {
        ReadingFontSize.fromInt(
            readingFontSize.value.zoomLevel.plus(
                readingFontSize.value.zoomStep,
            )
        ).also { newFontSize ->
            newFontSize?.let {
                readingFontSize.value = it
            }
        }
    }
}
