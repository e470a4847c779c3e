/*
 * Turns Firebase Cloud Messaging data pushes into system notifications that open MainActivity with
 * a screen type and ids parsed from the push's link. onMessageReceived gets the notification
 * manager, creates the channel on Android O and later, and builds a PendingIntent. It then either
 * loads the pushed image on an IO coroutine for a big-picture notification or falls back to
 * createDefaultNotification. onNewToken uploads a refreshed token and stores it once the server
 * accepts it. Every coroutine runs in one supervisor scope that onDestroy cancels.
 */
package com.tormevex.pressa.core.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tormevex.pressa.R
import com.tormevex.pressa.common.utils.BuilderHelpers
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.NotificationBadge
import com.tormevex.pressa.data.remote.adapter.Resource
import com.tormevex.pressa.data.remote.dto.PushServiceBody
import com.tormevex.pressa.repository.notification.NotificationRepository
import com.tormevex.pressa.ui.activities.MainActivity
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class NotificationService : FirebaseMessagingService() {

    val coilNetwork: CoilNetwork by inject()
    val repository: NotificationRepository by inject()

    /**
     * Starts at -1 so the first setBadge call always applies its count, even a count of zero.
     */
    private var lastBadgeCount: Int = -1
    /**
     * Supplies both PendingIntent request codes and notification ids, so each message uses two
     * values: the first message gets request code 0 and notification id 1.
     */
    private var counter = 0
    /**
     * Assigned at the start of onMessageReceived; createMessageChannel and both notification paths
     * throw UninitializedPropertyAccessException if run before that.
     */
    private lateinit var notificationManager: NotificationManager

    /**
     * With a supervisor, one failed child, such as a failed image load, does not cancel the scope
     * for later messages.
     */
    private val job: CompletableJob = SupervisorJob()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + job)

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createMessageChannel() {
        val name = MSG_NOTIFICATION_CHANNEL_ID
        val descriptionText = "Message Notifications"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(MSG_NOTIFICATION_CHANNEL_ID, name, importance).apply {
            description = descriptionText
        }
        notificationManager.createNotificationChannel(channel)
        // Counts notifications showing before the new one is posted, so the badge leaves the
        // incoming message out.
        setBadge(notificationManager.activeNotifications.size)
    }

    private fun setBadge(badgeCount: Int) {
        // Skips the badge update when the count has not changed since the last call.
        if (lastBadgeCount == badgeCount) return
        lastBadgeCount = badgeCount

        NotificationBadge.applyCount(badgeCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending image loads and token uploads, so a notification whose image is still
        // loading is never posted.
        job.cancel(null)
    }

    override fun onMessageReceived(message: RemoteMessage) {

        // A push without a link gives an empty string, for which createIntent returns type "" and
        // every id "0".
        val string = message.data[LINK].orEmpty()

        val intent = createIntent(string)

        notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createMessageChannel()

        // A distinct request code per message stops a later push from replacing the extras of an
        // earlier, still pending intent.
        val notifyPendingIntent = PendingIntent.getActivity(
            this, counter++, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
        )

        val image = message.data[IMAGE_URL]

        // Both branches fall back to the plain notification, either when there is no image key or
        // when the bitmap comes back null.
        if (image != null) scope.launch {
            val bitmap = coilNetwork.getBitmap(image)
            if (bitmap != null) {
                val builder = NotificationCompat.Builder(baseContext, MSG_NOTIFICATION_CHANNEL_ID).apply {
                    // small icon, large icon, title and text
                    setSmallIcon(R.drawable.ic_fav)
                    setLargeIcon(bitmap)
                    setContentTitle(message.data[TITLE])
                    setContentText(message.data[BODY])
                    // default priority
                    priority = NotificationCompat.PRIORITY_DEFAULT
                    // big picture style showing the loaded image
                    setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                    setContentIntent(notifyPendingIntent)
                    // auto-cancel flag
                    setAutoCancel(true)
                }
                notificationManager.notify(counter++, builder.build())
            } else createDefaultNotification(message, notifyPendingIntent)

        } else
            createDefaultNotification(message, notifyPendingIntent)
    }

    /**
     * The checks run in order and later matches overwrite earlier ones. substringAfter returns the
     * whole string when its delimiter is missing, and it keeps any trailing path. For
     * "x/journals/detail/3/issues/8" the result is type "issues", magOrNewsId "3" and issueId "8".
     */
    private fun createIntent(string: String): Intent {
        // Reads the screen type and the ids for MainActivity out of the push link,
        // e.g. .../detail/{pressId}/issues/{issueId}/articles/{articleId}

        var type = ""
        var magOrNewsId = "0"
        var issueId = "0"
        var articleId = "0"

        // contains matches anywhere in the link, so a link holding both "journals" and "news" ends
        // with the journals values.
        if (string.contains("news")) {
            type = "news"
            magOrNewsId = string.substringAfter("detail/")
        }
        if (string.contains("journals")) {
            type = "issues"

            if (string.contains("issues")) {
                issueId = string.substringAfter("issues/")
                magOrNewsId = string.substringAfter("detail/").substringBefore("/issues")
            } else {
                type = "journals"
                magOrNewsId = string.substringAfter("detail/")
            }
        }
        // Overrides every earlier branch: for ".../detail/5/issues/7/articles/9" the result is
        // type "articles" with ids 5, 7 and 9.
        if (string.contains("articles")) {
            type = "articles"
            val afterDetail = string.substringAfter("detail/")
            magOrNewsId = afterDetail.substringBefore("/issues")
            val afterIssues = afterDetail.substringAfter("issues/")
            issueId = afterIssues.substringBefore("/articles")
            articleId = afterIssues.substringAfter("articles/")
        }

        Intent(this, MainActivity::class.java).apply {
            putExtra("type", type)
            putExtra("magOrNewsId", magOrNewsId)
            putExtra("issueId", issueId)
            putExtra("articleId", articleId)
            // NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
            // removes any existing task first.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }.let {
            return it
        }
    }

    private fun createDefaultNotification(
        remoteMessage: RemoteMessage,
        notifyPendingIntent: PendingIntent
    ) {
        val builder = NotificationCompat.Builder(this, MSG_NOTIFICATION_CHANNEL_ID).apply {
            // small icon, large icon, title and text
            setSmallIcon(R.drawable.ic_fav)
            // The launcher icon takes the place of the pushed image as the large icon.
            setLargeIcon(
                Helpers.getBitmapFromVectorDrawable(
                    this@NotificationService,
                    R.mipmap.ic_launcher
                )
            )
            setContentTitle(remoteMessage.data[TITLE])
            setContentText(remoteMessage.data[BODY])
            // default priority
            priority = NotificationCompat.PRIORITY_DEFAULT
            setContentIntent(notifyPendingIntent)
            // auto-cancel flag
            setAutoCancel(true)
        }
        notificationManager.notify(counter++, builder.build())
    }

    override fun onNewToken(token: String) {
        Log.d("token", "Firebase token refreshed")
        // Outside the region that isKZregion checks, the new token is neither sent nor stored.
        if (BuilderHelpers.isKZregion()) scope.launch {
            // first() reads the current stored value of each flow; a phone number that is not
            // numeric becomes null.
            val obj = PushServiceBody(
                telephoneNumber = repository.getPhoneNumber().first().toLongOrNull(),
                oldToken = repository.getFirebaseToken().first(),
                newToken = token
            )

            // The stored token is replaced only when the server reports success, so the old token
            // keeps being sent as oldToken until then.
            repository.sendToken(obj).collect {
                // Error and non-success results are ignored, so the stored token stays unchanged.
                if (it is Resource.Success)
                    if (it.data.result)
                        repository.setFirebaseToken(token)
            }
        }
    }

    companion object {
        /**
         * Also used as the channel's visible name.
         */
        const val MSG_NOTIFICATION_CHANNEL_ID = "Message Notification"

        private const val TITLE = "title"
        private const val BODY = "body"
        private const val IMAGE_URL = "image"
        private const val LINK = "link"
    }
}
