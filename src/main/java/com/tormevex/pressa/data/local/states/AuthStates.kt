/*
 * Sealed states of an authorization flow, several of them carrying an error or cost string.
 */
package com.tormevex.pressa.data.local.states

sealed class AuthStates {

    data object Registered: AuthStates()

    data object RegisteredWithoutSubscribe: AuthStates()

    data object Loading: AuthStates()

    data object Present: AuthStates()

    /**
     * When no code is passed, Failed records code 0.
     */
    data class Failed(
        val error: String,
        val code: Int = 0
    ): AuthStates()

    data class Subscribe(val cost: String): AuthStates()

    data class InputSms(val error: String): AuthStates()

    data class InputPhoneNumber(val error: String): AuthStates()
}
