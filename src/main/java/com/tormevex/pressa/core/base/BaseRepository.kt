/*
 * Gives repositories one shared session-expiry check. A 401, passed as a plain code or carried by
 * an ApiException, counts as expired only while the stored auth status is true. In that case the
 * stored auth token is cleared before returning true.
 */
package com.tormevex.pressa.core.base

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiException
import kotlinx.coroutines.flow.first

open class BaseRepository(
    private val preferenceManager: PreferenceManager
) {

    suspend fun isSessionExpired(code: Int): Boolean {
        if (code != 401) return false
        // first() takes one current value from the auth status flow instead of collecting it.
        if (getAuthStatusFlow().first()) {
            clearAuthToken()
            return true
        }
        return false
    }

    suspend fun isSessionExpired(e: Throwable): Boolean {
        if (e !is ApiException) return false
        if (e.code != 401) return false
        if (getAuthStatusFlow().first()) {
            clearAuthToken()
            return true
        }
        return false
    }

    fun getAuthStatusFlow() = preferenceManager.isAuthorized()

    suspend fun clearAuthToken() {
        preferenceManager.setStringValue("", "PREFS_AUTH_TOKEN")
    }
}
