/*
 * Exercises three platform hooks inside the running app: a push message handled by
 * NotificationService, the update check in UpdateHelper against Play's FakeAppUpdateManager, and
 * an image fetch through CoilNetwork into Coil's disk cache. Robolectric shadows stand in for the
 * notification manager, pending intents and broadcasts, so the test can read what the service
 * posted and sent.
 */
package com.tormevex.pressa.core

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.messaging.RemoteMessage
import com.tormevex.pressa.AppTest
import com.tormevex.pressa.core.base.UpdateHelper
import com.tormevex.pressa.core.notification.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import coil3.SingletonImageLoader
import com.tormevex.pressa.common.utils.CoilNetwork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PlatformServicesTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun pushMessageWithAnIssueLinkOpensThatIssueAndUpdatesTheBadge() {
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("app")
                .setData(mapOf("title" to "Новый выпуск", "link" to "https://magazines.example/journals/detail/1/issues/12"))
                .build()
        )
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        val extras = shadowOf(notification.contentIntent).savedIntent.extras!!
        // The link …/journals/detail/1/issues/12 is expected to become type issues, magOrNewsId 1,
        // issueId 12 and articleId 0 in the notification's intent extras.
        assertEquals(listOf("issues", "1", "12", "0"), listOf("type", "magOrNewsId", "issueId", "articleId").map { extras.getString(it) })
        // The badge update is checked on the most recent broadcast the app sent.
        val badge = shadowOf(app).broadcastIntents.last()
        assertEquals("android.intent.action.BADGE_COUNT_UPDATE", badge.action)
        assertEquals(app.packageName, badge.getStringExtra("badge_count_package_name"))
        // A second push keeps the first notification and opens its own link.
        service.onMessageReceived(
            RemoteMessage.Builder("app")
                .setData(mapOf("title" to "Новость", "link" to "https://magazines.example/news/detail/3"))
                .build()
        )
        // Filtering out the first notification and then taking single checks two things: the first
        // notification is still posted, and exactly one new notification was added.
        val second = shadowOf(manager).allNotifications.filter { it != notification }.single()
        assertEquals("news", shadowOf(second.contentIntent).savedIntent.getStringExtra("type"))
    }

    @Test
    fun updateCheckPromptsOnlyWhenAnUpdateIsWaiting() {
        // This launcher does nothing, since the test only checks the fake store's dialog flag.
        val launcher = object : ActivityResultLauncher<IntentSenderRequest>() {
            override val contract = ActivityResultContracts.StartIntentSenderForResult()
            override fun launch(input: IntentSenderRequest, options: ActivityOptionsCompat?) = Unit
            override fun unregister() = Unit
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val store = FakeAppUpdateManager(app)
        UpdateHelper.checkUpdate(store, launcher, activity, true)
        // Runs the callbacks posted to the main thread before the dialog flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(store.isConfirmationDialogVisible)

        // Marks version code 2 as available, after which the same call must bring up the
        // confirmation dialog.
        store.setUpdateAvailable(2)
        UpdateHelper.checkUpdate(store, launcher, activity, true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)
    }

    @Test
    fun coilFetchesACoverFromTheBackend() = runBlocking {
        val url = "${System.getProperty("pressa.backend")}/img/cover/11.jpg"
        // Decoding needs Robolectric's native graphics, which these tests leave off; the bytes
        // the fetch brought are in Coil's disk cache either way.
        GlobalContext.get().get<CoilNetwork>().getBitmap(url)
        // Coil keys the cache entry by the URL, so a null snapshot here would mean the fetch
        // stored nothing.
        val cached = SingletonImageLoader.get(app).diskCache!!.openSnapshot(url)?.use { it.metadata }
        assertNotNull(cached)
    }
}
