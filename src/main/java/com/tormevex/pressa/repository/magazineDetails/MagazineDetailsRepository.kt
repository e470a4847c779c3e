/*
 * Backs the magazine details screen. Details, issues and recommendations for a given magazine id
 * come from the remote API, the favourite toggle posts to it, and offline magazine data streams
 * from the local database. The class extends BaseRepository with the same preference storage. Its
 * two paged calls are suspend functions, while the rest return directly.
 */
package com.tormevex.pressa.repository.magazineDetails

import com.tormevex.pressa.core.base.BaseRepository
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.dto.ToggleActionBody

class MagazineDetailsRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface,
    private val database: MagazinesDB

) : BaseRepository(preferenceStorage) {

    fun isUserAuthorized() = preferenceStorage.isAuthorized()

    suspend fun fetchRecMagazines(page: Int, pageSize: Int, id: Int) =
        apiService.recommendedMagazinesList(page, pageSize, id)

    suspend fun fetchMagazineIssues(page: Int, pageSize: Int, magazineId: Int) =
        apiService.magazineIssues(page, pageSize, magazineId)

    fun fetchMagazineDetails(magazineId: Int) =
        apiService.magazineDetails(magazineId)

    fun toggleMagFavouriteStatus(toggleAction: ToggleActionBody) =
        apiService.toggleMagFavoriteStatus(toggleAction)

    fun getOfflineMagData() = database.offlineMagazinesDao().getMagazineFlowData()
}
