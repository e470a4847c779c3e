/*
 * Stores the article reader's settings and loads a single news item. Font size and reading mode
 * are saved as enum names under fixed preference keys and read back from PreferenceManager as raw
 * string Flows. The article itself comes from ApiInterface as a Resource Flow.
 */
package com.tormevex.pressa.repository.newsReader

import kotlinx.coroutines.flow.Flow
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.News
import com.tormevex.pressa.repository.articleReader.ReadingFontSize
import com.tormevex.pressa.repository.articleReader.ReadingMode

class NewsReaderRepository(
    private val apiService   : ApiInterface,
    private val preferenceStorage   : PreferenceManager,
) {

    /**
     * Only size.name is stored, so renaming a ReadingFontSize constant changes the saved text that
     * readers of getReadingFontSize must match.
     */
    suspend fun saveReadingFontSize(size: ReadingFontSize){
        preferenceStorage.setStringValue(
            size.name,
            "PREFS_ARTICLE_READING_FONT_SIZE"
        )
    }

    fun fetchNews(newsId: Int, categoryId: Int): Flow<Resource<News>> {
        return apiService.newsSingle(
            newsId = newsId,
            categoryId = categoryId
        )
    }

    /**
     * Returns the stored string rather than a ReadingFontSize, so callers convert it themselves.
     */
    fun getReadingFontSize() : Flow<String> {
        return preferenceStorage.readingFontSize
    }
    fun getReadingMode() : Flow<String> {
        return preferenceStorage.readingMode
    }

    /**
     * Works the same way as the font size, under its own key.
     */
    suspend fun saveReadingMode(mode: ReadingMode) {
        preferenceStorage.setStringValue(
            mode.name,
            "PREFS_ARTICLE_READING_MODE"
        )
    }
}
