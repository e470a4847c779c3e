/*
 * Runs the media playback service. On creation it builds an ExoPlayer that loads through the
 * injected OkHttp client and wraps it in a MediaSession handed to every controller. A custom
 * load-error policy turns HTTP error responses into ApiExceptions, parsing the JSON error body on
 * a main-thread scope. It reports them through the error bus helper instead of retrying. onDestroy
 * releases the player, the session and the scope together.
 */
package com.tormevex.pressa.core.base

import android.content.Intent
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.HttpDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiException
import com.tormevex.pressa.data.remote.adapter.GenericErrorResponse
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.core.component.KoinComponent

class PlayBackService : MediaSessionService(), KoinComponent {

    private val okHttpClient: OkHttpClient by inject()

    private var mediaSession: MediaSession? = null

    private val errorEvents by inject<ErrorEventsBus>()
    private val prefMgr by inject<PreferenceManager>()

    /**
     * With a SupervisorJob, one failed error report does not cancel the other reports sharing the
     * scope.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    @OptIn(UnstableApi::class)
    override fun onCreate() {
        super.onCreate()

        val errorPolicy = object : DefaultLoadErrorHandlingPolicy() {

            override fun onLoadTaskConcluded(loadTaskId: Long) {}

            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                when (val error = loadErrorInfo.exception) {
                    // HTTP error responses are reported as API errors and never retried
                    is HttpDataSource.InvalidResponseCodeException -> {
                        // Parsing and reporting run in a coroutine because this callback must
                        // return its delay straight away.
                        scope.launch {
                            val errorJson = String(error.responseBody)
                            val adapter = Moshi.Builder().build().adapter(GenericErrorResponse::class.java)
                            // A JsonDataException or an IOException from an empty or non-JSON body
                            // yields a null message rather than aborting the report.
                            val genericError = try {
                                adapter.fromJson(errorJson)
                            } catch (e: JsonDataException) {
                                null
                            } catch (e: IOException) {
                                null
                            }
                            // An unreadable body still gets reported with its code, so a 404
                            // becomes ApiException(404, null).
                            ApiException(error.responseCode, genericError?.message).also { erEx ->
                                ErrorEventsHelper.processingError(erEx, errorEvents, prefMgr)
                            }
                        }
                        // C.TIME_UNSET marks the error as fatal, so the load fails at once with no
                        // retry.
                        return C.TIME_UNSET
                    }

                    else -> return super.getRetryDelayMsFor(loadErrorInfo)
                }
            }
        }

        // The factory lambda makes a new OkHttp-backed data source for each load, and all of them
        // share one client.
        val player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(baseContext, DefaultExtractorsFactory())
                    .setDataSourceFactory { OkHttpDataSource.Factory(okHttpClient).createDataSource() }
                    .setLoadErrorHandlingPolicy(errorPolicy)
            )
            .build()
        // The empty callback keeps MediaSession's default handling of controller commands.
        mediaSession = MediaSession.Builder(this, player).setCallback(object : MediaSession.Callback {

        }).build()
    }

    override fun onDestroy() {
        // The field is nulled after release, so later onGetSession calls return null.
        mediaSession?.run {
            player.release()
            release()
            mediaSession = null
        }
        // Cancelling the job drops any error report still pending.
        job.cancel()
        super.onDestroy()
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? {
        return mediaSession
    }

    override fun onTaskRemoved(intent: Intent?) {
        // The !! relies on the session set in onCreate, which is cleared only in onDestroy.
        val player = mediaSession?.player!!
        // Keep the service alive only while something is queued and set to play
        if (!player.playWhenReady || player.mediaItemCount == 0) {
            stopSelf()
        }
    }
}
