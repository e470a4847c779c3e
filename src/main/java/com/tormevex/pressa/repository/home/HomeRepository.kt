/*
 * Feeds the home screen by passing each request to one of three sources. The authorization flag
 * comes from preferences; banners, news, contacts and the paged magazine, article and book lists
 * come from the remote API; the offline magazine stream comes from the local database. No state is
 * kept between calls, so the methods can be called in any order. Only the recommended-magazine
 * fetch is a suspend function and has to run in a coroutine.
 */
package com.tormevex.pressa.repository.home

import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.dto.ToggleActionBody

class HomeRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface,
    private val database: MagazinesDB
) {

    fun isUserAuthorized() = preferenceStorage.isAuthorized()
    fun fetchBanners() = apiService.getBanners()

    fun fetchTopNews() = apiService.mainPageNews()

    fun fetchContacts() = apiService.contacts()

    fun fetchFreeMagazines(page: Int, pageSize: Int) = apiService.freeMagazinesList(page, pageSize, null)

    fun fetchTopMagazines(page: Int, pageSize: Int) = apiService.topMagazinesList(page, pageSize)

    fun fetchNewMagazines(page: Int, pageSize: Int) = apiService.newMagazinesList(page, pageSize)

    fun fetchNewArticles(page: Int, pageSize: Int) = apiService.newArticlesList(page, pageSize)

    fun fetchTopArticles(page: Int, pageSize: Int) = apiService.topArticlesList(page, pageSize)

    fun fetchNewBooks(type: String, page: Int, pageSize: Int) =
        apiService.newBookList(type, page, pageSize)

    fun fetchPopularBooks(type: String, page: Int, pageSize: Int) =
        apiService.popularBookList(type, page, pageSize)

    fun fetchParentBooks(type: String, page: Int, pageSize: Int) =
        apiService.parentBookList(type, page, pageSize)

    /**
     * Passes null as the third argument, where MagazineDetailsRepository passes a magazine id to
     * the same call.
     */
    suspend fun fetchRecMagazines(page: Int, pageSize: Int) = apiService.recommendedMagazinesList(page, pageSize, null)

    fun fetchRecBooks(type: String, page: Int, pageSize: Int) =
        apiService.recommendedBookList(type, page, pageSize)

    fun toggleMagFavouriteStatus(toggleAction: ToggleActionBody) =
        apiService.toggleMagFavoriteStatus(toggleAction)

    /**
     * Reads through the offline magazines DAO, the same query the details and list repositories
     * use.
     */
    fun getOfflineMagData() = database.offlineMagazinesDao().getMagazineFlowData()

    fun getLucky() = apiService.getLucky()
}
