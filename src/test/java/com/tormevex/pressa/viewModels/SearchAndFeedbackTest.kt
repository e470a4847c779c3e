/*
 * Tests the search and feedback view models, which launch their work on the main thread. The await
 * helper therefore idles Robolectric's main looper between checks until the expected state is
 * there. The search counts for one query are checked against the backend. Feedback is posted once
 * with a valid email, which must reach the backend. After the state is reset, feedback is posted
 * again with an invalid email, which must end in the email error.
 */
package com.tormevex.pressa.viewModels

import android.os.Looper
import com.tormevex.pressa.AppTest
import com.tormevex.pressa.data.local.states.FeedBackStateError
import com.tormevex.pressa.data.local.states.FeedBackViewState
import com.tormevex.pressa.data.local.states.SearchCountStates
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf

class SearchAndFeedbackTest : AppTest() {

    /** Runs the main thread, where view models launch, until the state is there. */
    private fun <T> await(state: () -> T, done: (T) -> Boolean): T {
        // Each step gives background work 25 ms, then runs whatever it posted to the main looper.
        waitFor(step = { Thread.sleep(25); shadowOf(Looper.getMainLooper()).idle() }) { done(state()) }
        return state()
    }

    @Test
    fun searchCountsBooksMagazinesAndArticles() {
        // "шин": the book "Шинель", the articles on tyres ("шины") and on charging a car ("машину").
        val search = GlobalContext.get().get<SearchViewModel>()
        search.countSearchResults("шин")
        // The whole Success value is compared, so every count must match. For example, its fourth
        // number is the sum of the other three, 1 + 0 + 2 = 3.
        assertEquals(SearchCountStates.Success(1, 0, 2, 3), await({ search.countStates.value }) { it is SearchCountStates.Success })
    }

    @Test
    fun feedbackPostsAndAWrongEmailShowsTheError() {
        val feedback = GlobalContext.get().get<FeedBackViewModel>()
        feedback.postFeedBack("Анна", "79990000000", "anna@example.org", "Спасибо")
        // Any state other than Initial ends the wait, so an error also stops it and then fails the
        // comparison.
        assertEquals(FeedBackViewState.Success, await({ feedback.feedBackViewState.value }) { it != FeedBackViewState.Initial })
        // The last feedback the backend received must carry the message just sent.
        assertEquals("Спасибо", backend.feedback.last()["message"])

        // Puts the state back to its default before the second post.
        feedback.changeViewStateToDefault()
        feedback.postFeedBack("Анна", "79990000000", "anna", "Спасибо")
        // An email without a domain must give the email error.
        assertEquals(FeedBackViewState.Error(FeedBackStateError.EmailError), await({ feedback.feedBackViewState.value }) { it is FeedBackViewState.Error })
    }
}
