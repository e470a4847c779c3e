/*
 * Gives the article reader screen one entry point for loading articles and their previews,
 * bookmarking, and reading or saving reader settings and the login state. Network calls go to
 * ApiInterface and come back as flows of Resource. Settings go through PreferenceManager.
 */
package com.tormevex.pressa.repository.articleReader

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import kotlinx.coroutines.flow.Flow

class ArticleReaderRepository(
    private val apiService: ApiInterface,
    private val preferenceStorage: PreferenceManager
) {

    fun fetchArticle(id: Int, page: Int, size: Int, offset: Int ): Flow<Resource<Article>> {
        return apiService.article(id, page, size, offset)
    }

    fun fetchArticlePreview(id: Int, page: Int, size: Int, offset: Int): Flow<Resource<Article>> {
        return apiService.articlePreview(id, page, size, offset)
    }

    fun articleBookAction(bookMark: ToggleActionBody): Flow<Resource<BaseResponse>> {
        return apiService.bookmarkArticle(bookMark)
    }

    fun isUserAuthorized(): Flow<Boolean> {
        return preferenceStorage.isAuthorized()
    }
    /**
     * The token key is overwritten with an empty string rather than removed, so isUserAuthorized
     * reflects whatever PreferenceManager decides for that stored value.
     */
    suspend fun clearAuthToken() {
        preferenceStorage.setStringValue("", "PREFS_AUTH_TOKEN")
    }

    fun getReadingFontSize(): Flow<String> {
        return preferenceStorage.getReadingFontSize()
    }

    fun getReadingMode(): Flow<String> {
        return preferenceStorage.getReadingMode()
    }

    /**
     * Stores the enum's name, for example "NIGHT", so the string later emitted by getReadingMode
     * can be turned back into a value with ReadingMode.fromName.
     */
    suspend fun saveReadingMode(mode: ReadingMode) {
        preferenceStorage.setStringValue(mode.name, "PREFS_ARTICLE_READING_MODE")
    }

    suspend fun saveReadingFontSize(size: ReadingFontSize) {
        preferenceStorage.setStringValue(size.name, "PREFS_ARTICLE_READING_FONT_SIZE")
    }
}
