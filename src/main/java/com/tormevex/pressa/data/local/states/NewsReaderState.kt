/*
 * News reader screen states; Error carries no detail, so only Success holds data.
 */
package com.tormevex.pressa.data.local.states

import android.text.Spanned
import com.tormevex.pressa.data.remote.dto.News
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.repository.articleReader.ReadingMode

sealed class NewsReaderState {
    data object Initial : NewsReaderState()

    data object Loading : NewsReaderState()

    /**
     * Success pairs the article with font size, reading mode and its text as a Spanned.
     */
    data class Success(
        val news: News,
        val readingFontSize: ReadingFontSize,
        val readingMode: ReadingMode,
        val htmlText: Spanned
    ) : NewsReaderState()

    data object Error : NewsReaderState()
}
