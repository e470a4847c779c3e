/*
 * Gathers the profile area's data access in one class. History lists and their filter options,
 * bookmarks, favorites, interests, subscription and profile calls go through ApiInterface.
 * Downloaded magazines come from the database's offlineMagazinesDao, and language and auth token
 * live in PreferenceManager. Each method forwards to one of these three sources, and the class
 * holds no state of its own. Suspend methods return plain lists with no Resource wrapper, while
 * the others return Flows.
 */
package com.tormevex.pressa.repository.profile

import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.database.OfflineMagazineFilter
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Article
import com.tormevex.pressa.data.remote.dto.ArticleFilter
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.FilterBookmarkBody
import com.tormevex.pressa.data.remote.dto.FilterHistoryBody
import com.tormevex.pressa.data.remote.dto.Interest
import com.tormevex.pressa.data.remote.dto.InterestsBody
import com.tormevex.pressa.data.remote.dto.MagazineFavoriteDto
import com.tormevex.pressa.data.remote.dto.MagazineFilter
import com.tormevex.pressa.data.remote.dto.MagazineHistoryDto
import com.tormevex.pressa.data.remote.dto.Profile
import com.tormevex.pressa.data.remote.dto.ProfileBookmarkMagazine
import com.tormevex.pressa.data.remote.dto.SubsStatus
import com.tormevex.pressa.data.remote.dto.Subscription
import com.tormevex.pressa.data.remote.dto.ToggleActionBody
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody

class ProfileRepository(
    private val apiService           : ApiInterface,
    private val preferenceStorage    : PreferenceManager,
    private val database             : MagazinesDB,
) {

    /**
     * Returns the filter options for magazine history, page by page. fetchMagazineHistory uses the
     * same limit and offset paging and also takes a FilterHistoryBody that the caller builds.
     */
    suspend fun fetchHistoryMagazineFiltration(limit: Int, offset: Int): List<MagazineFilter> {
        return apiService.magazineHistoryFiltration(
            limit,
            offset
        )
    }

    suspend fun fetchMagazineHistory(limit: Int, offset: Int, filter: FilterHistoryBody): List<MagazineHistoryDto> {
        return apiService.magazineHistoryList(
            limit,
            offset,
            filter
        )
    }

    /**
     * Article history filters also come back as MagazineFilter, unlike article bookmark filtering
     * further down, which returns ArticleFilter.
     */
    suspend fun fetchHistoryArticleFiltration(limit: Int, offset: Int): List<MagazineFilter> {
        return apiService.articleHistoryFiltration(
            limit,
            offset
        )
    }

    suspend fun fetchArticleHistory(limit: Int, offset: Int, filter: FilterHistoryBody): List<Article> {
        return apiService.articleHistoryList(
            limit,
            offset,
            filter
        )
    }

    //INTERSTS
    fun fetchInterests(): Flow<Resource<List<Interest>>> {
        return apiService.interests()
    }

    //INTERESTS
    fun postInterests(interestsBody: InterestsBody): Flow<Resource<BaseResponse>> {
        // Nothing is stored locally, so the result is known only from the returned BaseResponse
        // Resource.
        return apiService.setInterests(
            interestsBody
        )
    }

    //FAVOURIETS
    fun fetchFavouriteMagazines(): Flow<Resource<List<MagazineFavoriteDto>>> {
        return apiService.favoriteMagazinesList()
    }

    //SUB
    fun subscribe(): Flow<Resource<Subscription>> {
        // Takes no arguments and yields a Subscription; subStatus further down returns a
        // SubsStatus instead.
        return apiService.subscribe()
    }

    //SUB
    fun unsubscribe(): Flow<Resource<Subscription>> {
        return apiService.unsubscribe()
    }

    /**
     * Bookmark lists take only a FilterBookmarkBody; unlike the history calls, they pass no limit
     * or offset.
     */
    fun fetchProfileMagazineBookmarks(filterBookmark: FilterBookmarkBody): Flow<Resource<List<ProfileBookmarkMagazine>>> {
        return apiService.magazineProfileBookmarks(body = filterBookmark)
    }

    fun fetchBookMarkArticles(filterBookmark: FilterBookmarkBody): Flow<Resource<List<Article>>> {
        return apiService.articleProfileBookmarks(
            filterBookmark
        )
    }

    /**
     * Both variants pass filtersIds to the DAO and differ only in the query used: by creation date
     * or by name.
     */
    fun getDownloadedFilteredMagsByCreated(filtersIds: List<Int>): Flow<List<OfflineMagEntity>> = database.offlineMagazinesDao().getDownloadedMagsWithFiltrationByCreatedDate(filtersIds)
    fun getDownloadedFilteredMagsByName(filtersIds: List<Int>): Flow<List<OfflineMagEntity>> = database.offlineMagazinesDao().getDownloadedMagsWithFiltrationByName(filtersIds)

    fun getMagazinesIdsAndNames(): Flow<List<OfflineMagazineFilter>> {
        return database.offlineMagazinesDao().getNamesAndIds()
    }

    fun getDownloadedMagsByName() = database.offlineMagazinesDao().getDownloadedMagsByName()
    fun getDownloadedMagsByCreatedDate() = database.offlineMagazinesDao().getDownloadedMagsByCreatedDate()
    /**
     * These wrappers are not marked suspend and return whatever the DAO methods return, adding no
     * threading of their own.
     */
    fun emptyDatabase() = database.offlineMagazinesDao().emptyDatabase()
    fun updateOfflineMagazine(id:Int, dowStatus: DownloadStatus) = database.offlineMagazinesDao().updateMagazine(id, dowStatus)

    /**
     * sort is sent as given, and no allowed values are checked here.
     */
    fun fetchBookmarkMagazineFiltration(sort: String): Flow<Resource<List<MagazineFilter>>> {
        return apiService.magazineBookmarkFiltration(sort)
    }

    fun fetchBookmarkArticleFiltration(sort: String): Flow<Resource<List<ArticleFilter>>> {
        return apiService.articleBookmarkFiltration(sort)
    }


    /**
     * Page bookmarks use TogglePageActionBody, while article bookmarks and magazine favorites
     * share ToggleActionBody.
     */
    fun magazinePageBookMarkAction(bookMark: TogglePageActionBody): Flow<Resource<BaseResponse>> {
        return apiService.bookmarkPage(bookMark)
    }

    fun articleBookMarkAction(bookMark: ToggleActionBody): Flow<Resource<BaseResponse>> {
        return apiService.bookmarkArticle(bookMark)
    }

    fun fetchProfile(): Flow<Resource<Profile>> {
        return apiService.profile()
    }

    fun subStatus(): Flow<Resource<SubsStatus>> {
        return apiService.subStatus()
    }

    /**
     * The caller builds the OkHttp RequestBody, so its content type and encoding are decided
     * outside this class.
     */
    fun setProfile(requestBody: RequestBody): Flow<Resource<BaseResponse>> {
        return apiService.setProfile(
            requestBody
        )
    }

    /**
     * setLang writes under the key APP_LANG, while getLang reads PreferenceManager's appLang Flow.
     */
    fun getLang(): Flow<String> = preferenceStorage.appLang
    suspend fun setLang(lang: String) {
        preferenceStorage.setStringValue(
            lang,
            "APP_LANG"
        )
    }

    fun isUserAuthorized(): Flow<Boolean> = preferenceStorage.isAuthorized

    suspend fun clearAuthToken() {
        // Clears the token by overwriting it with an empty string under PREFS_AUTH_TOKEN rather
        // than removing the key.
        preferenceStorage.setStringValue(
            "",
            "PREFS_AUTH_TOKEN"
        )
    }

    fun getToken(): Flow<String> = preferenceStorage.authToken

    fun toggleMagFavoriteStatus(favorite: ToggleActionBody): Flow<Resource<BaseResponse>>{
        return apiService.toggleMagFavoriteStatus(favorite)
    }

    fun logOut(): Flow<Resource<BaseResponse>>{
        // Only calls the server and does not touch the stored token; clearAuthToken is a separate
        // call that the caller must make.
        return apiService.profileLogOut()
    }


}
