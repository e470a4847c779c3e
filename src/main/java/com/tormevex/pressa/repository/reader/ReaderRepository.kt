/*
 * Serves the magazine reader's data needs from three sources: bookmark, page and article requests
 * go straight to the remote API and return its Flow of Resource unchanged, the sign-in flag comes
 * from preference storage, and offline issue records come from the local database's DAO. The class
 * holds no state of its own beyond these three dependencies.
 */
package com.tormevex.pressa.repository.reader

import kotlinx.coroutines.flow.Flow

import com.tormevex.pressa.core.base.BaseRepository
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.MagazinePages
import com.tormevex.pressa.data.remote.dto.MagazineReaderArticle
import com.tormevex.pressa.data.remote.dto.TogglePageActionBody

/**
 * The preference store is both kept here for the authorization check and handed to BaseRepository.
 */
class ReaderRepository (
    private val apiService: ApiInterface,
    private val preferenceStorage: PreferenceManager,
    private val database: MagazinesDB
): BaseRepository(preferenceStorage) {
    fun bookMarkPage(bookMark: TogglePageActionBody): Flow<Resource<BaseResponse>> =
        apiService.bookmarkPage(bookMark)

    /**
     * Page number and page size pass through unchecked, so any range rules belong to the API.
     */
    fun getMagazinePages(magId: Int, page: Int, pageSize: Int): Flow<Resource<MagazinePages>> =
        apiService.getMagazinePages(magId, page, pageSize)

    fun getArticles(magId: Int, page: Int, pageSize: Int): Flow<Resource<List<MagazineReaderArticle>>> =
        apiService.getMagazineArticles(magId, page, pageSize)

    fun isUserAuthorized(): Flow<Boolean> =
        preferenceStorage.isAuthorized()

    /**
     * The Flow emits a nullable entity, so callers must handle an issue with no offline record.
     */
    fun getMagazineEntity(issueId: Int): Flow<OfflineMagEntity?> {
        return database.offlineMagazinesDao().getMagazineByIssueId(issueId)
    }
}
