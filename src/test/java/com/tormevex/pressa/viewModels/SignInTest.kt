/*
 * Walks the authorization view model through phone sign-in against the test backend. The first
 * phase records every emitted state until the initial attempt settles into phone input. After
 * that, each step waits for the next matching state. A wrong code must surface the server's
 * message, and the code the backend issued must lead to the subscription offer and an authorized
 * flag.
 */
package com.tormevex.pressa.viewModels

import com.tormevex.pressa.AppTest
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.local.states.AuthStates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class SignInTest : AppTest() {

    @Test
    fun phoneThenCodeStoresTheTokenAndAWrongCodeShowsTheServersMessage() = runBlocking {
        val koin = GlobalContext.get()
        val signIn = koin.get<AuthorizationViewModel>()
        // Waits up to ten seconds for the first auth state that passes accept.
        suspend fun next(accept: (AuthStates) -> Boolean) = withTimeout(10_000) { signIn.authStatus.first(accept) }
        val seen = CopyOnWriteArrayList<AuthStates>()
        // On the Unconfined dispatcher, the collector adds each state to the thread-safe list as
        // it is emitted, so states shown only briefly are kept too.
        val watch = launch(Dispatchers.Unconfined) { signIn.authStatus.collect { seen += it } }
        // The header sign-in it tries first ends in phone input on this machine.
        withTimeout(10_000) { while (AuthStates.Loading !in seen || seen.last() != AuthStates.InputPhoneNumber("")) delay(20) }
        // The collector is stopped once phone input is reached; the later steps wait with next
        // instead.
        watch.cancel()

        // The number is entered in display format; the backend's code map below uses the full
        // number with its country code.
        signIn.onProceedClick(phoneNumber = "(29) 123-45-67")
        next { it == AuthStates.InputSms("") }
        signIn.onProceedClick(smsCode = "wrong")
        next { it == AuthStates.InputSms("Неверный код") }

        // getValue fails the test if the backend issued no code for that number.
        signIn.onProceedClick(smsCode = backend.codes.getValue("375291234567"))
        // An unpaid profile is offered the subscription next.
        assertEquals(AuthStates.Subscribe("5"), next { it is AuthStates.Subscribe })
        // The preference manager must now report the user as authorized.
        assertEquals(true, koin.get<PreferenceManager>().isAuthorized().first())
    }
}
