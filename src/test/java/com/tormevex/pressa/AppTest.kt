package com.tormevex.pressa

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.tormevex.pressa.core.base.PlayBackService
import com.tormevex.pressa.ui.activities.MainActivity
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every Robolectric test runs the real App, whose onCreate starts Koin; the next test's App can
 * start it again only once this one has stopped it.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @After
    fun stopApp() = stopKoin()

    /**
     * Starts MainActivity with the device's part done first: the manifest's Firebase provider is
     * installed and PlayBackService answers the media controller's bind.
     */
    protected fun launchMain(intent: Intent? = null): ActivityScenario<MainActivity> {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE)
        val binder = Robolectric.buildService(PlayBackService::class.java, bind).create().get().onBind(bind)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PlayBackService::class.java), binder)
        return ActivityScenario.launch(intent ?: Intent(app, MainActivity::class.java))
    }
}
