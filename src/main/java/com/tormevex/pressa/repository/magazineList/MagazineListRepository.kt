/*
 * Supplies the magazine list screens with categories, paged magazine lists (by category, new, top
 * and recommended), the favourite toggle and the offline magazine stream. Unlike the home
 * repository it holds no preferences. Its top list goes through pagedTopMagazinesList rather than
 * topMagazinesList.
 */
package com.tormevex.pressa.repository.magazineList

import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.dto.ToggleActionBody

class MagazineListRepository(
    private val apiService: ApiInterface,
    private val database: MagazinesDB
) {

    fun fetchCategories() = apiService.categoriesList()

    suspend fun fetchMagazines(
        page: Int,
        pageSize: Int,
        categoryId: Int
    ) = apiService.magazinesList(
        page,
        pageSize,
        categoryId
    )

    suspend fun fetchNewMagazines(page: Int, pageSize: Int) =
        apiService.newMagazinesList(page, pageSize)

    suspend fun fetchTopMagazines(page: Int, pageSize: Int) =
        apiService.pagedTopMagazinesList(page, pageSize)

    /**
     * Passes null as the id, like the home screen variant.
     */
    suspend fun fetchRecMagazines(page: Int, pageSize: Int) =
        apiService.recommendedMagazinesList(page, pageSize, null)

    fun toggleMagFavouriteStatus(toggleAction: ToggleActionBody) =
        apiService.toggleMagFavoriteStatus(toggleAction)

    fun getOfflineMagData() = database.offlineMagazinesDao().getMagazineFlowData()

}
