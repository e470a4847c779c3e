/*
 * Sealed states for reading a single article, where Error carries no detail.
 */
package com.tormevex.pressa.data.local.states

import android.text.Spanned
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.repository.articleReader.ReadingMode

sealed class ArticlesReaderState {
    data object Initial: ArticlesReaderState()
    data object Loading: ArticlesReaderState()
    data object Error: ArticlesReaderState()
    /**
     * Success bundles the article with its reading font size, reading mode, a preview flag and its
     * HTML already converted to an Android Spanned text.
     */
    data class Success(
        val article: Article,
        val readingFontSize: ReadingFontSize,
        val readingMode: ReadingMode,
        val isPreview: Boolean,
        val htmlText: Spanned,
    ): ArticlesReaderState()
}
