/*
 * Tests FlowResourceCallAdapterFactory on a Retrofit ApiInterface pointed at a MockWebServer. Each
 * call returns a flow of Resource states. Failures are also reported as ErrorEvents and can clear
 * the stored token. The factory shares errors and prefs with the test, so their flows can be read
 * after a call has finished.
 */
package com.tormevex.pressa.data

import androidx.test.core.app.ApplicationProvider
import com.tormevex.pressa.core.base.ErrorEventsImpl
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.data.local.datastore.PreferenceManagerImpl
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.adapter.FlowResourceCallAdapterFactory
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.tormevex.pressa.AppTest
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory


class FlowResourceCallAdapterTest : AppTest() {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which is shut
     * down after it.
     */
    private val server = MockWebServer()
    private val errors = ErrorEventsImpl()
    private val prefs = PreferenceManagerImpl(ApplicationProvider.getApplicationContext())

    private fun api(baseUrl: String): ApiInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(MoshiConverterFactory.create())
        .addCallAdapterFactory(FlowResourceCallAdapterFactory(errors, prefs))
        .build()
        .create(ApiInterface::class.java)

    @After
    fun stop() = server.shutdown()

    @Test
    fun emitsLoadingThenSuccess() = runBlocking {
        server.enqueue(MockResponse().setBody("""[{"id":1,"name":"Наука"}]"""))
        // The base URL ends in /api/, so categoriesList's relative path resolves under it, as the
        // path check below confirms.
        val states = api(server.url("/api/").toString()).categoriesList().toList()
        assertTrue(states[0] is Resource.Loading)
        assertEquals(listOf(Category(1, "Наука")), (states[1] as Resource.Success).data)
        assertEquals("/api/v2/journal/categories", server.takeRequest().path)
    }

    @Test
    fun unauthorizedClearsTheStoredToken() = runBlocking {
        // Stores token-1 under PREFS_AUTH_TOKEN so the 401 has a token to clear. Afterwards
        // authToken reads back empty.
        prefs.setStringValue("token-1", "PREFS_AUTH_TOKEN")
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"expired"}"""))
        val last = api(server.url("/api/").toString()).categoriesList().toList().last()
        assertEquals(401, ((last as Resource.Error).error as ApiException).code)
        // The 401 must show up as Handle401, the first event on the error flow.
        assertEquals(ErrorEvent.Handle401, errors.eventErrorFlow.first())
        assertEquals("", prefs.authToken.first())
    }

    @Test
    fun errorPageThatIsNoJsonStillReportsItsStatus() = runBlocking {
        // A body that is not JSON must not hide the status: the error still carries 500 and maps
        // to Handle404And500.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>Internal Server Error</html>"))
        val last = api(server.url("/api/").toString()).categoriesList().toList().last()
        assertEquals(500, ((last as Resource.Error).error as ApiException).code)
        assertEquals(ErrorEvent.Handle404And500, errors.eventErrorFlow.first())
    }

    @Test
    fun unknownHostSendsNoInternet() = runBlocking {
        // A host under the reserved .invalid domain never resolves, so this case needs no server.
        val last = api("http://no-such-host.invalid/api/").categoriesList().toList().last()
        assertTrue(last is Resource.Error)
        assertEquals(ErrorEvent.HandleNoInternet, errors.eventErrorFlow.first())
    }
}
