/*
 * Serves app-wide startup and session work. It reads and writes the auth token, push token and
 * language in preferences, sends the push token, and asks the API for the profile or for sid-based
 * auth. It also clears or fills the local saved-content and offline magazine tables. Setters are
 * suspend functions that write string values under fixed keys, while the getters read through
 * separate PreferenceManager methods.
 */
package com.tormevex.pressa.repository.main

import com.tormevex.pressa.core.base.BaseRepository
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.SavedContentEntity
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.dto.PushServiceBody

class MainRepository(
    private val preferenceStorage: PreferenceManager,
    private val database: MagazinesDB,
    private val apiInterface: ApiInterface
) : BaseRepository(preferenceStorage) {

    fun isFirstLaunch() = preferenceStorage.isFirstLaunch()

    fun getAuthToken() = preferenceStorage.getAuthToken()

    suspend fun setAuthToken(token: String?) {
        // Writes under "PREFS_AUTH_TOKEN"; a null token is passed on to setStringValue unchanged.
        preferenceStorage.setStringValue(token, "PREFS_AUTH_TOKEN")
    }

    fun getToken() = preferenceStorage.getPushToken()

    suspend fun setToken(token: String?) {
        preferenceStorage.setStringValue(token, "PREFS_PUSH_TOKEN")
    }

    /**
     * Stores its argument under "APP_LANG", the same key LanguageRepository.setLang writes.
     */
    suspend fun setAppLang(token: String?) {
        preferenceStorage.setStringValue(token, "APP_LANG")
    }

    fun getAppLang() = preferenceStorage.getAppLang()

    fun sendToken(notificationBody: PushServiceBody) =
        apiInterface.sendToken(body = notificationBody)

    fun deleteSavedContent() = database.savedContentDao().emptyDatabase()

    suspend fun getProfile() = apiInterface.profile()

    fun sendSidForAuth(sid: String) = apiInterface.authBySid(sid)
    fun clearDb() = database.offlineMagazinesDao().deleteNotDownloadedMags()
    fun isUserAuthorized() = preferenceStorage.isAuthorized()

    fun insertSavedContent(savedContentEntity: SavedContentEntity) =
        database.savedContentDao().insertSavedContent(savedContentEntity)

    fun getDownloadingMagCount() = database.offlineMagazinesDao().getDownloadingMagCount()
    fun getPhoneNumber() = preferenceStorage.getPhoneNumber()
}
