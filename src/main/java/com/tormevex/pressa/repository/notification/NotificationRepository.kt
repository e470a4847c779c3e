/*
 * Keeps the push token in preferences and sends a PushServiceBody to the server through
 * ApiInterface. This class only stores and reads values and never builds the body itself, so
 * callers combine the stored token and phone number into it before calling sendToken.
 */
package com.tormevex.pressa.repository.notification

import kotlinx.coroutines.flow.Flow
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.PushServiceBody

class NotificationRepository(
    private val apiService           : ApiInterface,
    private val preferenceStorage    : PreferenceManager,
){

    /**
     * A null token is passed to setStringValue unchanged.
     */
    suspend fun setFirebaseToken(token: String?) {
        preferenceStorage.setStringValue(
            token,
            "PREFS_PUSH_TOKEN"
        )
    }

    fun getFirebaseToken(): Flow<String> {
        return preferenceStorage.pushToken
    }

    fun getPhoneNumber(): Flow<String> {
        return preferenceStorage.phoneNumber
    }

    fun sendToken(notificationBody: PushServiceBody): Flow<Resource<BaseResponse>> {
        return apiService.sendToken(
            body = notificationBody
        )

    }

}
