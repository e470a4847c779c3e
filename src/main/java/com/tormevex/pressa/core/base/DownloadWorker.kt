/*
 * Downloads one magazine issue to a local file as a WorkManager coroutine worker that runs in the
 * foreground with a progress notification. doWork first puts the worker in the foreground at 0%.
 * downloadFile then opens an authenticated HTTP connection, records the issue as DOWNLOADING,
 * streams the body into the file and refreshes the notification each time the whole-number
 * percentage grows. On completion the database row becomes DOWNLOADED and a separate success
 * notification opens the app through a built back stack. On an exception or a stop, the partial
 * file is deleted and the row is reset to NOT_DOWNLOADED.
 */
package com.tormevex.pressa.core.base

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.system.ErrnoException
import android.system.OsConstants
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.core.app.NavUtils
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.tormevex.pressa.R
import com.tormevex.pressa.common.Constants
import com.tormevex.pressa.common.utils.Helpers
import com.tormevex.pressa.common.utils.NotificationBadge
import com.tormevex.pressa.data.local.database.MagazinesDB
import com.tormevex.pressa.data.local.database.OfflineMagEntity
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.DownloadStatus
import com.tormevex.pressa.ui.activities.MainActivity
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent

/**
 * The preference store and database are extra constructor arguments, so the WorkerFactory that
 * creates this worker has to supply them alongside the context and parameters.
 */
class DownloadWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val preferenceStorage: PreferenceManager,
    private val database: MagazinesDB
) : CoroutineWorker(appContext, workerParams), KoinComponent {

    private val mContext: Context = appContext
    private val notificationManager: NotificationManager
    private var notification: NotificationCompat.Builder? = null
    /**
     * A missing input key yields 0 for the ids and an empty string for the text values, rather
     * than an error.
     */
    val magId by lazy { inputData.getInt(MAG_ID, 0) }
    val issueId by lazy { inputData.getInt(ISSUE_ID, 0) }
    val magName by lazy { inputData.getString(MAG_NAME) ?: "" }
    val issueName by lazy { inputData.getString(ISSUE_NAME) ?: "" }
    val thumbUrl by lazy { inputData.getString(THUMB_URL) ?: "" }
    val datePublished by lazy { inputData.getString(DATE_PUBLISHED) ?: "" }
    val dateCreated by lazy { inputData.getString(DATE_CREATED) ?: "" }
    /**
     * Name and path depend only on the issue and magazine ids, so doWork's cleanup deletes exactly
     * the file that downloadFile writes.
     */
    val fileName by lazy { Helpers.getOfflineMagFileName(issueId, magId) }
    val filePath by lazy { Helpers.getOfflineMagFilePath(mContext, issueId, magId) }
    /**
     * Starts at -1 so the first setBadge call is always applied, since a notification count is
     * never negative.
     */
    private var lastBadgeCount: Int = -1

    /**
     * Rebuilds the shared notification builder on every call, using the issue id as the
     * notification id, so each progress step replaces the previous notification for the same
     * issue.
     */
    private fun createForegroundInfo(id: Int, progress: Int): ForegroundInfo {
        // This PendingIntent can be used to cancel the worker
        val applicationContext = applicationContext
        // WorkManager's cancel intent for this worker's id backs the notification's Cancel action;
        // cancelling stops the worker and triggers the isStopped cleanup paths.
        val intent = WorkManager.getInstance(applicationContext).createCancelPendingIntent(getId())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createProgressChannel()
        }

        // Open the app when the notification is tapped
        val openActivityIntent = Intent(mContext, MainActivity::class.java)
        val pendingOpenIntent = PendingIntent.getActivity(mContext, 0, openActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        notification = NotificationCompat.Builder(mContext, PRG_NOTIFICATION_CHANNEL_ID)
        notification?.let { builder ->
            builder.setSmallIcon(R.drawable.ic_download_grey)
            builder.setContentTitle(mContext.getString(R.string.downloading_mag, magName, issueName))
            builder.addAction(R.drawable.ic_close, mContext.getString(R.string.cancel), intent)
            builder.setGroup(NOTIFICATION_GROUP)
            builder.setContentIntent(pendingOpenIntent)
            builder.setProgress(100, progress, false)
            builder.setContentText("$progress %")
            builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
            builder.setOngoing(true)
        }

        // From API 29 the data-sync foreground service type is passed explicitly; older versions
        // use the two-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                id,
                notification!!.build(),
                ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
            )
        } else {
            ForegroundInfo(id, notification!!.build())
        }
    }

    /**
     * Works like TaskStackBuilder: a VIEW intent for MainActivity with the given uri, preceded by
     * every parent activity declared in the manifest metadata.
     */
    private fun createPendingIntent(uri: String): PendingIntent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri), mContext, MainActivity::class.java)
        val backIntents: ArrayList<Intent> = ArrayList<Intent>()
        var componentName = intent.component
        if (componentName == null) {
            componentName = intent.resolveActivity(mContext.packageManager)
        }
        if (componentName != null) {
            // Build the back stack from the activity's declared parents
            var i = backIntents.size
            try {
                var parent = NavUtils.getParentActivityIntent(mContext, componentName)
                while (parent != null) {
                    backIntents.add(i, parent)
                    parent = parent.component?.let { NavUtils.getParentActivityIntent(mContext, it) }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                // A parent named in metadata that cannot be resolved is treated as a caller error
                // and rethrown unchecked.
                throw IllegalArgumentException(e)
            }
        }
        backIntents.add(intent)
        if (backIntents.isNotEmpty()) {
            val intentsArray = backIntents.toTypedArray()
            // Only the root intent is copied and flagged to start a fresh, cleared task, so Back
            // from the opened screen walks the built stack.
            intentsArray[0] = Intent(intentsArray[0]).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }
            return PendingIntent.getActivities(mContext, 0, intentsArray, PendingIntent.FLAG_IMMUTABLE, null)
        } else {
            throw IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent")
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createProgressChannel() {
        // Create a Notification channel
        val channel = NotificationChannel(PRG_NOTIFICATION_CHANNEL_ID, "Progress Notification", NotificationManager.IMPORTANCE_LOW)
        channel.setShowBadge(false)
        notificationManager.createNotificationChannel(channel)
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createSuccessChannel() {
        // Create a Notification channel
        val channel = NotificationChannel(SUCCESS_NOTIFICATION_CHANNEL_ID, "Success Notification", NotificationManager.IMPORTANCE_DEFAULT)
        channel.setShowBadge(true)
        notificationManager.createNotificationChannel(channel)
        // The badge reflects how many of this app's notifications are currently shown.
        setBadge(notificationManager.activeNotifications.size)

    }

    /**
     * The DOWNLOADED status is written before the notification is built, so the database is
     * updated even if notifying fails.
     */
    private fun onDownloadSuccess() {
        database.offlineMagazinesDao().updateMagazine(issueId, DownloadStatus.DOWNLOADED)
        // Create the notification
        val intent = createPendingIntent("content://offline.example")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createSuccessChannel()
        }

        notification = NotificationCompat.Builder(mContext, SUCCESS_NOTIFICATION_CHANNEL_ID)
        notification?.let { builder ->
            builder.setSmallIcon(R.drawable.ic_download_grey)
            builder.setContentTitle(mContext.getString(R.string.download_success_mag, magName, issueName))
            builder.setContentIntent(intent)
            builder.setOngoing(false)
            builder.setAutoCancel(true)
        }
        // Uses issueId + 1 so the success notification does not overwrite the progress
        // notification for the same issue; issue 40 shows progress as 40 and success as 41.
        notificationManager.notify(issueId + 1, notification!!.build())
    }

    /**
     * Skips the badge call when the count has not changed since the last call.
     */
    private fun setBadge(count: Int) {
        if (lastBadgeCount == count) return
        lastBadgeCount = count
        NotificationBadge.applyCount(count)
    }

    override suspend fun doWork(): Result {
        try {
            // Entering the foreground before the transfer lets the long download run as a
            // foreground service from its first byte.
            setForeground(createForegroundInfo(issueId, 0))
            downloadFile()
            return Result.success()
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Any failure removes the partly written file and marks the issue as not downloaded,
            // so no incomplete copy appears offline.
            Helpers.deleteFile(File(filePath))
            database.offlineMagazinesDao().updateMagazine(issueId, DownloadStatus.NOT_DOWNLOADED)
            return when {
                // API errors pass the HTTP status and server message out in the failure data; a
                // full disk is reported with code -2.
                ex is ApiException -> Result.failure(workDataOf( ERROR_CODE to ex.code, ERROR_MSG to ex.expMessage))
                ex is IOException && ex.cause is ErrnoException -> {
                    val cause = ex.cause as ErrnoException
                    if (cause.errno == OsConstants.ENOSPC) Result.failure(workDataOf( ERROR_CODE to -2, ERROR_MSG to ex.message)) else Result.failure()
                }
                else -> Result.failure()
            }
        } finally {
            // A stop makes the read loop exit normally, so this block, which runs even after
            // success, is what removes a truncated file.
            if (this.isStopped) {
                Helpers.deleteFile(File(filePath))
                database.offlineMagazinesDao().updateMagazine(issueId, DownloadStatus.NOT_DOWNLOADED)
            }
        }
    }

    @Throws(IOException::class, JSONException::class)
    suspend fun downloadFile() {
        // The path embeds both ids; Constants.backend receives the full URL before it is opened.
        val fileUrl = Constants.backend("https://magazines.example/api/v2/journal/categories/0/${magId}/${issueId}/download")
        var conn: HttpURLConnection? = null
        try {
            // Download File
            conn = withContext(Dispatchers.IO) { URL(fileUrl).openConnection() } as HttpURLConnection

            val file = File(filePath)
            // The target file exists, empty, before the request is sent.
            if (!file.exists()) file.createNewFile()
            conn.setRequestProperty("Accept", "application/json")
            conn.setRequestProperty("Project-Id", "2")
            conn.setRequestProperty("x-device-by", "android/3.3.5")
            conn.setRequestProperty("Language", "ru")
            // Suspends until the preference flow emits its first token value.
            val token = preferenceStorage.getAuthToken().first()
            conn.setRequestProperty("Authorization", "Bearer $token")
            conn.connect()

            val contentLength = conn.contentLength
            val responseCode = conn.responseCode
            // Only a 2xx response records the issue as DOWNLOADING and streams the body; any other
            // status goes to the error branch.
            when (responseCode) {
                in 200..299 -> {
                    // Read InputStream & Write OutputStream
                    database.offlineMagazinesDao().insertMagazine(OfflineMagEntity(issueId, DownloadStatus.DOWNLOADING, magId, magName, issueName, thumbUrl, datePublished, dateCreated, fileName))
                    val inputStream = conn.inputStream
                    val outputStream = withContext(Dispatchers.IO) { FileOutputStream(file) }
                    val data = ByteArray(2048)
                    var total = 0
                    var percent = -1

                    // Reads up to 2048 bytes per chunk; -1 marks the end of the stream.
                    var count: Int = withContext(Dispatchers.IO) { inputStream.read(data) }

                    // The loop also ends as soon as the worker is stopped, leaving a partial file
                    // for doWork's finally block.
                    while (count != -1 && !this.isStopped) {
                        withContext(Dispatchers.IO) { outputStream.write(data, 0, count) }
                        total += count
                        // Multiplying as Long avoids Int overflow past about 21 MB; 1,024 of
                        // 204,800 bytes gives 102,400 / 204,800 = 0 %.
                        val progress = (total * 100L / contentLength).toInt()
                        // The notification is refreshed only when the integer percentage rises,
                        // which limits updates to at most 101.
                        if (progress > percent) {
                            percent = progress
                            setForeground(createForegroundInfo(issueId, percent))
                        }
                        count = withContext(Dispatchers.IO) { inputStream.read(data) }
                    }

                    // A stopped download ends without the success notification or the DOWNLOADED
                    // status.
                    if (!this.isStopped) onDownloadSuccess()

                    // Close the I/O streams
                    withContext(Dispatchers.IO) { inputStream.close() }
                    withContext(Dispatchers.IO) { outputStream.close() }
                }

                else -> {
                    // Read the error message
                    val bufferedReader = BufferedReader(InputStreamReader(conn.errorStream))
                    // use reads the whole error body and closes the reader afterwards.
                    val error = bufferedReader.use { it.readText() }
                    // Throw Exception to terminate work
                    val msg = JSONObject(error).getString("message")
                    withContext(Dispatchers.IO) { bufferedReader.close() }
                    // doWork turns this into failure data; a body that is not JSON with a
                    // "message" field raises JSONException instead, which ends as a plain failure.
                    throw ApiException(responseCode, msg)
                }
            }
        } finally {
            // Disconnects on every path, including thrown errors.
            conn?.disconnect()
        }
    }

    companion object {
        /**
         * Input data keys that callers set when enqueuing; the lazy properties read them.
         */
        const val MAG_ID = "MAG_ID"
        const val ISSUE_ID = "ISSUE_ID"
        const val MAG_NAME = "MAG_NAME"
        const val ISSUE_NAME = "ISSUE_NAME"
        const val THUMB_URL = "THUMB_URL"
        const val DATE_PUBLISHED = "DATE_PUBLISHED"
        const val DATE_CREATED = "DATE_CREATED"

        /**
         * The channel ids also serve as the channel names shown to the user.
         */
        const val PRG_NOTIFICATION_CHANNEL_ID = "Progress Notification"
        const val SUCCESS_NOTIFICATION_CHANNEL_ID = "Success Notification"
        const val NOTIFICATION_GROUP = "Progress_Notifications"

        /**
         * Output data keys set only on failures from API errors or a full disk.
         */
        const val ERROR_CODE = "error_code"
        const val ERROR_MSG = "error_msg"
    }

    init {
        // Property initialisers and init blocks run in source order, so mContext is already set
        // here, and notificationManager is assigned before any method can run.
        notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
