/*
 * Wraps the login flow: requesting an SMS code, authorizing by body or by headers, registering the
 * push token, and checking subscription and profile. Remote calls return flows of Resource from
 * ApiInterface. The token and phone number that come out of a login are saved to
 * PreferenceManager.
 */
package com.tormevex.pressa.repository.auth

import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Authorization
import com.tormevex.pressa.data.remote.dto.AuthorizationBody
import com.tormevex.pressa.data.remote.dto.BaseResponse
import com.tormevex.pressa.data.remote.dto.Profile
import com.tormevex.pressa.data.remote.dto.PushServiceBody
import com.tormevex.pressa.data.remote.dto.SmsCode
import com.tormevex.pressa.data.remote.dto.SmsCodeBody
import com.tormevex.pressa.data.remote.dto.SubsStatus
import com.tormevex.pressa.data.remote.dto.Subscription
import kotlinx.coroutines.flow.Flow

class AuthRepository(
    private val preferenceStorage: PreferenceManager,
    private val apiService: ApiInterface
) {

    fun getSmsCode(smsCodeBody: SmsCodeBody): Flow<Resource<SmsCode>> {
        return apiService.getSmsCode(smsCodeBody)
    }

    fun authorize(authorizationBody: AuthorizationBody): Flow<Resource<Authorization>> {
        return apiService.authorize(authorizationBody)
    }

    fun authorizeByHeaders(): Flow<Resource<Authorization>> {
        return apiService.authorizeByHeaders()
    }

    fun sendToken(pushServiceBody: PushServiceBody): Flow<Resource<BaseResponse>> {
        return apiService.sendToken(body = pushServiceBody)
    }

    fun subscribe(): Flow<Resource<Subscription>> {
        return apiService.subscribe()
    }

    fun subStatus(): Flow<Resource<SubsStatus>> {
        return apiService.subStatus()
    }

    fun getProfile(): Flow<Resource<Profile>> = apiService.profile()

    /**
     * Reads the push token that PreferenceManager stored; the flow may emit null, so a caller must
     * check for null before building a PushServiceBody.
     */
    fun getFirebaseToken(): Flow<String?> {
        return preferenceStorage.getPushToken()
    }

    fun isUserAuthorized(): Flow<Boolean> {
        return preferenceStorage.isAuthorized()
    }

    /**
     * Nothing here saves the token after authorize succeeds. The caller has to pass the received
     * token in so that later isUserAuthorized checks see the user as logged in.
     */
    suspend fun setAuthToken(token: String) {
        preferenceStorage.setStringValue(token, "PREFS_AUTH_TOKEN")
    }

    /**
     * The phone number is kept under its own key, separate from the token, and is not cleared by
     * clearAuthToken in the article reader repository.
     */
    suspend fun setPhoneNumber(phone: String) {
        preferenceStorage.setStringValue(phone, "PREFS_PHONE")
    }
}
