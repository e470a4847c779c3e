/*
 * Tests the profile view models from the Koin graph against the test backend for a signed-in user.
 * Interests saved with only id 2 checked must come back from a later load with exactly that one
 * checked. An account name edited on the loaded profile and saved must reach the backend's user
 * record for the test number.
 */
package com.tormevex.pressa.viewModels

import com.tormevex.pressa.AppTest
import com.tormevex.pressa.data.local.states.InterestState
import com.tormevex.pressa.data.local.states.ProfileDetailsStates
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext

class ProfileTest : AppTest() {

    /**
     * Asks Koin for the interests view model and waits up to ten seconds for its first Success
     * state.
     */
    private suspend fun interests() = GlobalContext.get().get<ProfileInterestsViewModel>().interest
        .let { state -> withTimeout(10_000) { state.first { it is InterestState.Success } } as InterestState.Success }

    @Test
    fun savedInterestsComeBackChecked() = runBlocking {
        signIn()
        // onEach changes the loaded items in place and returns them: id 2 is checked and every
        // other id unchecked.
        val choice = interests().data.onEach { it.checked = it.id == 2 }
        val screen = GlobalContext.get().get<ProfileInterestsViewModel>()
        screen.save(choice)
        val deadline = System.currentTimeMillis() + 10_000
        var checked: List<Int>
        // Saving is asynchronous, so interests are reloaded until only id 2 is checked or ten
        // seconds pass.
        do checked = interests().data.filter { it.checked }.map { it.id } while (checked != listOf(2) && System.currentTimeMillis() < deadline)
        assertEquals(listOf(2), checked)
    }

    @Test
    fun accountEditPostsTheNewName() = runBlocking {
        signIn()
        val account = GlobalContext.get().get<ProfileDetailsViewModel>()
        account.loadProfile()
        val loaded = withTimeout(10_000) { account.profileDetails.first { it is ProfileDetailsStates.Success } } as ProfileDetailsStates.Success
        // The name is set on the loaded profile object itself, which saveProfile(false) then
        // posts.
        loaded.profile.name = "Анна"
        account.saveProfile(false)
        // Reads the name from the backend's user record for the test number. single() fails unless
        // exactly one user has it.
        val name = { backend.users.values.single { it.msisdn == MSISDN }.name }
        waitFor { name() == "Анна" }
        assertEquals("Анна", name())
    }
}
