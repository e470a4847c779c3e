/*
 * Runs a sign-in flow as a state machine whose current step is an AuthStates value in a StateFlow
 * that observers read through authStatus. On creation it checks whether the user is already
 * authorized and then either resolves the profile's subscription state or tries header-based
 * authorization. User actions enter through onProceedClick, which branches on the current state to
 * request an SMS code, submit the phone and code, or subscribe. Every repository result, including
 * Loading and errors, is turned into a new state through changeAuthStatus. Phone numbers are
 * rebuilt from their digits plus the prefix LiveData at submission time, so setUpPrefix only
 * affects requests made after it runs.
 */
package com.tormevex.pressa.viewModels

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.core.base.BaseViewModel
import com.tormevex.pressa.data.local.states.AuthStates
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Authorization
import com.tormevex.pressa.data.remote.dto.AuthorizationBody
import com.tormevex.pressa.data.remote.dto.PushServiceBody
import com.tormevex.pressa.data.remote.dto.SmsCodeBody
import com.tormevex.pressa.repository.auth.AuthRepository
import java.net.HttpURLConnection
import java.util.regex.Pattern

class AuthorizationViewModel (
    val repository: AuthRepository,
): BaseViewModel() {

    /**
     * getPurePhoneNumber reads this value whenever it builds a number, so the prefix in effect is
     * the one current at that moment.
     */
    private val _prefix = MutableLiveData("375")
    val prefix: LiveData<String> = _prefix

    /**
     * savedPhoneNumber is filled only while it is still empty, so the first phone number passed to
     * onProceedClick sticks. savedSmsCode is overwritten on every call. Neither is read inside
     * this class.
     */
    var savedPhoneNumber = ""
    var savedSmsCode = ""

    /**
     * Raw number as typed, captured in the InputPhoneNumber step. sendSmsCode uses it, and the
     * InputSms step falls back to it when the caller passes no number.
     */
    private var currentPhoneNumber = ""

    /**
     * The string in InputPhoneNumber and InputSms carries a server message (expMessage) after a
     * rejected request, and is empty otherwise.
     */
    private val _authStatus =
        MutableStateFlow<AuthStates>(AuthStates.InputPhoneNumber(""))
    val authStatus = _authStatus.asStateFlow()

    init {
        // Nested collects run one after another inside this coroutine. If the profile loads, the
        // state becomes Registered or Subscribe with the cost. A profile error sends the user back
        // to code or phone entry depending on isMts. An unauthorized user, outside Mobipress
        // builds, goes through header authorization with an empty phone number.
        viewModelScope.launch(getIoDispatchers()) {
            repository.isUserAuthorized().collect { isUserAuthorized ->
                if (isUserAuthorized) {
                    repository.getProfile().collect { profile ->
                        if (profile is Resource.Success) {
                            if (Helpers.isProfileActive(profile.data.subStatus.state)) {
                                changeAuthStatus(AuthStates.Registered)
                            } else {
                                changeAuthStatus(AuthStates.Subscribe(profile.data.cost))
                            }
                        } else if (profile is Resource.Error) {
                            if (BuilderHelpers.isMts()) {
                                changeAuthStatus(AuthStates.InputSms(""))
                            } else {
                                changeAuthStatus(AuthStates.InputPhoneNumber(""))
                            }
                        } else changeAuthStatus(AuthStates.Loading)
                    }
                } else if (!BuilderHelpers.isMobipress()) {
                    // collectLatest cancels work on a previous emission when a new one arrives.
                    // The empty phone number makes a 422 response lead to phone entry rather than
                    // code entry.
                    repository.authorizeByHeaders().collectLatest {
                        authorization(it, "")
                    }

                }
            }
        }
    }

    /**
     * Maps an authorization result to a state. A 400 leads to code or phone entry depending on
     * isMts. A 422 leads to phone entry when no number was given, otherwise back to code entry
     * with the server message. Other API codes give Failed(expMessage), non-API errors give Failed
     * with the message or an empty string, and Initial is ignored.
     */
    private suspend fun authorization(
        response: Resource<Authorization>,
        phoneNumber: String,
    ) {
        when (response) {
            is Resource.Error -> {
                when (val error = response.error) {
                    is ApiException -> {
                        when (error.code) {
                            HttpURLConnection.HTTP_BAD_REQUEST -> {
                                if (BuilderHelpers.isMts()) {
                                    changeAuthStatus(
                                        AuthStates.InputSms("")
                                    )
                                } else {
                                    changeAuthStatus(
                                        AuthStates.InputPhoneNumber("")
                                    )
                                }
                            }
                            422 -> {
                                if (phoneNumber.isEmpty()) {
                                    changeAuthStatus(
                                        AuthStates.InputPhoneNumber("")
                                    )
                                } else {
                                    changeAuthStatus(
                                        AuthStates.InputSms(error.expMessage)
                                    )
                                }
                            }
                            else -> {
                                changeAuthStatus(AuthStates.Failed(error.expMessage))
                            }
                        }
                    }
                    else -> {
                        changeAuthStatus(AuthStates.Failed(error.message ?: ""))
                    }
                }
            }
            is Resource.Initial -> {}
            is Resource.Loading -> {
                changeAuthStatus(AuthStates.Loading)
            }
            is Resource.Success -> {
                // The token is stored first. Outside KZ builds, this branch sets no state, so the
                // last state set, usually Loading, remains.
                repository.setAuthToken(response.data.apiToken)
                // In the KZ region the phone number is stored and the push token is registered for it
                if (BuilderHelpers.isKZregion()) {
                    repository.setPhoneNumber(phoneNumber)
                    // Only a non-null, non-empty push token leads to sendToken. toLong needs an
                    // all-digit string, which getPurePhoneNumber produces.
                    repository.getFirebaseToken().collect { token ->
                        if (!token.isNullOrEmpty()) {
                            repository.sendToken(
                                PushServiceBody(
                                    phoneNumber.toLong(),
                                    null,
                                    token
                                )
                            ).collect { tokenSend ->
                                if (tokenSend is Resource.Loading) {
                                    changeAuthStatus(AuthStates.Loading)
                                } else {
                                    // Any result of sendToken other than Loading, success or error
                                    // alike, moves on to the profile fetch. Here a profile error
                                    // still yields Registered, unlike in init.
                                    repository.getProfile().collect { profile ->
                                        if (profile is Resource.Success) {
                                            if (Helpers.isProfileActive(profile.data.subStatus.state)) {
                                                changeAuthStatus(AuthStates.Registered)
                                            } else {
                                                changeAuthStatus(AuthStates.Subscribe(profile.data.cost))
                                            }
                                        } else if (profile is Resource.Error) {
                                            changeAuthStatus(AuthStates.Registered)
                                        } else changeAuthStatus(AuthStates.Loading)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Drops every non-digit character and puts the current prefix in front
    private fun getPurePhoneNumber(number: String): String {
        // Example: with prefix "375", the input "(29) 123-45-67" becomes "375291234567".
        val pattern = Pattern.compile("\\D")
        val matcher = pattern.matcher(number)
        return prefix.value + matcher.replaceAll("")

    }

    fun changeAuthStatus(newAuthStatus: AuthStates) {
        // StateFlow does not re-emit a value equal to the current one, so setting the same state
        // twice notifies collectors only once.
        _authStatus.value = newAuthStatus
    }

    /**
     * Both parameters default to empty, so callers pass only what the current step needs. In
     * states other than the four checked below, only the saved fields change.
     */
    fun onProceedClick(
        smsCode: String = "",
        phoneNumber: String = "",
    ) {
        if (savedPhoneNumber.isEmpty()) {
            savedPhoneNumber = phoneNumber
        }
        savedSmsCode = smsCode
        // The state is read once, before any launch. The coroutines started below change it later,
        // asynchronously.
        val status = authStatus.value
        if (status is AuthStates.InputPhoneNumber) {
            currentPhoneNumber = phoneNumber
            this.sendSmsCode()
        } else if (status is AuthStates.InputSms) {
            // Example: an empty phoneNumber with currentPhoneNumber "29 1234567" and prefix "375"
            // sends "375291234567" together with smsCode.
            val phone = if (phoneNumber.isEmpty()) currentPhoneNumber else phoneNumber
            val purePhoneNumber = getPurePhoneNumber(phone)
            viewModelScope.launch(getIoDispatchers()) {
                repository.authorize(
                    AuthorizationBody(purePhoneNumber, smsCode)
                ).collect { response ->

                    authorization(response, purePhoneNumber)
                }
            }

        } else if (status is AuthStates.Subscribe) {
            // From Subscribe, a successful subscription leads to RegisteredWithoutSubscribe. From
            // Present, the identical call leads to Registered. API errors keep their HTTP code in
            // Failed.
            viewModelScope.launch(getIoDispatchers()) {
                repository.subscribe().collect { resource ->
                    if (resource is Resource.Success) {
                        changeAuthStatus(AuthStates.RegisteredWithoutSubscribe)
                    } else if (resource is Resource.Error) {
                        val error = resource.error
                        if (error is ApiException) {
                            changeAuthStatus(AuthStates.Failed(error.expMessage, error.code))
                        } else {
                            changeAuthStatus(AuthStates.Failed(""))
                        }
                    } else {
                        changeAuthStatus(AuthStates.Loading)
                    }
                }
            }
        } else if (status is AuthStates.Present) {
            viewModelScope.launch(getIoDispatchers()) {
                repository.subscribe().collect { resource ->
                    if (resource is Resource.Success) {
                        changeAuthStatus(AuthStates.Registered)
                    } else if (resource is Resource.Error) {
                        val error = resource.error
                        if (error is ApiException) {
                            changeAuthStatus(AuthStates.Failed(error.expMessage, error.code))
                        } else {
                            changeAuthStatus(AuthStates.Failed(""))
                        }
                    } else {
                        changeAuthStatus(AuthStates.Loading)
                    }
                }
            }
        }
    }

    /**
     * Requests a code for currentPhoneNumber, which must already be set, as onProceedClick does in
     * the phone step. It can be called again to resend the code to the stored number.
     */
    fun sendSmsCode() {
        viewModelScope.launch(getIoDispatchers()) {

            this@AuthorizationViewModel.repository.getSmsCode(
                SmsCodeBody(getPurePhoneNumber(currentPhoneNumber))
            ).collect { smsCode ->
                if (smsCode is Resource.Success) {
                    changeAuthStatus(AuthStates.InputSms(""))
                } else if (smsCode is Resource.Error) {
                    val error = smsCode.error
                    if (error is ApiException) {
                        // Errors 422 and 429 return to phone entry with the server message. Every
                        // other error becomes Failed with an empty message and no code.
                        if (error.code == 422 || error.code == 429) {
                            changeAuthStatus(AuthStates.InputPhoneNumber(error.expMessage))
                        } else {
                            changeAuthStatus(AuthStates.Failed(""))
                        }
                    } else {
                        changeAuthStatus(AuthStates.Failed(""))
                    }
                } else {
                    changeAuthStatus(AuthStates.Loading)
                }
            }
        }
    }


    /**
     * Assigns value directly, so per the LiveData rules this must be called on the main thread.
     */
    fun setUpPrefix(currPrefix: String) {
        _prefix.value = currPrefix
    }

    /**
     * Length bounds in characters for the SMS code and phone number inputs, with separate KZ and
     * BY variants.
     */
    companion object {
        const val MAX_SMS_CODE_LENGTH = 6
        const val KZ_MAX_SMS_CODE_LENGTH = 4
        const val BY_MIN_SMS_CODE_LENGTH = 5
        const val BY_MAX_SMS_CODE_LENGTH = 10
        const val MAX_PHONE_NUMBER_LENGTH = 15
        const val MAX_PHONE_NUMBER_LENGTH_BY = 14
    }


}
