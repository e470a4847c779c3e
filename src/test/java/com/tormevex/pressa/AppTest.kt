package com.tormevex.pressa

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import androidx.navigation.NavHostController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.tormevex.pressa.core.base.PlayBackService
import com.tormevex.pressa.ui.activities.MainActivity
import com.tormevex.pressa.repository.auth.AuthRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.koin.core.context.GlobalContext
import org.junit.BeforeClass
import stubs.backend.PressaBackend
import java.io.File
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * Every Robolectric test runs the real App, whose onCreate starts Koin; the next test's App can
 * start it again only once this one has stopped it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /** The stand-in backend, started once; pressa.backend points the app at it. */
        lateinit var backend: PressaBackend

        /** The number the tests sign in with. */
        const val MSISDN = "375290000001"

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (::backend.isInitialized) return
            backend = PressaBackend(File("../stubs/backend/catalog.json").readText()).start(0)
            System.setProperty("pressa.backend", "http://127.0.0.1:${backend.port()}")
        }
    }

    private var playback: ServiceController<PlayBackService>? = null

    @After
    fun stopApp() {
        playback?.destroy()
        stopKoin()
    }

    /**
     * Starts MainActivity with the device's part done first: the manifest's Firebase provider is
     * installed and PlayBackService answers the media controller's bind.
     */
    protected fun launchMain(intent: Intent? = null): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE)
        playback = Robolectric.buildService(PlayBackService::class.java, bind).create()
        val binder = playback!!.get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayBackService::class.java), binder)
        return ActivityScenario.launch(intent ?: Intent(app, MainActivity::class.java))
    }

    /** The player of PlayBackService's session, once MainActivity's media controller has joined it. */
    protected fun player() = playback!!.get().sessions.single().player

    /** Waits until [done] holds or [millis] pass, running [step] between the checks. */
    protected fun waitFor(millis: Long = 10_000, step: () -> Unit = { Thread.sleep(50) }, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) step()
    }

    /** Calls the backend's API as the app does: a POST when [json] is given, with [token] as the bearer. */
    protected fun api(path: String, json: String? = null, token: String? = null): String {
        val request = Request.Builder().url(System.getProperty("pressa.backend") + "/api/" + path)
        if (json != null) request.post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    /** Signs in at the backend as its users do, by the code it sends, and stores the token. */
    protected fun signIn(): String {
        api("v2/auth/get-code", """{"msisdn":"$MSISDN"}""")
        val token = JSONObject(api("v2/auth/sign-in", """{"msisdn":"$MSISDN","code":"${backend.codes[MSISDN]}"}""")).getString("api_token")
        runBlocking { GlobalContext.get().get<AuthRepository>().setAuthToken(token) }
        return token
    }

    /** Opens [route] in MainActivity's graph, for screens no link of this build leads to. */
    protected fun ActivityScenario<MainActivity>.navigate(route: String) = onActivity { it.navController().navigate(route) }

    protected fun MainActivity.navController() =
        MainActivity::class.java.getDeclaredField("navController").apply { isAccessible = true }.get(this) as NavHostController
}
