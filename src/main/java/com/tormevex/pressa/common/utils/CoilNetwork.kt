/*
 * Builds Coil image requests and loads bitmaps, attaching a fixed header set whose Authorization
 * value carries a bearer token read from PreferenceManager. getHeaders calls getAuthToken, so
 * every call that builds headers blocks until the token is read. getBitmap and
 * getBitmapWithoutHeaders run a request at once on a new ImageLoader and return a software Bitmap,
 * or null on failure. getUrlBuilder and getUrlBuilderWithBlur only build requests for a caller's
 * loader to run, and they log load errors through a listener.
 */
package com.tormevex.pressa.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import coil3.ImageLoader
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.request.crossfade
import coil3.request.transformations
import coil3.size.Size
import coil3.toBitmap
import com.commit451.coiltransformations.BlurTransformation
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class CoilNetwork(private val prefMgr: PreferenceManager, private val context: Context) {

    /**
     * Blocks the calling thread on the IO dispatcher until the token flow emits its first value.
     * The token is re-read each time headers are built, so a changed token reaches the next
     * request.
     */
    private fun getAuthToken(): String {
        return runBlocking(Dispatchers.IO) {
            prefMgr.authToken.first()
        }
    }

    private fun getHeaders(): NetworkHeaders {
        return NetworkHeaders.Builder()
            .set("Project-Id", "2")
            .set("Language", "ru")
            .set("Authorization", "Bearer ${getAuthToken()}")
            .set("x-device-by", "android/3.3.5")
            .set("Accept", "application/json")
            .build()
    }

    /**
     * Suspends until the load finishes. allowHardware(false) makes Coil decode into a software
     * bitmap, whose pixels can then be read or drawn on a software canvas. Any load that ends in
     * an ErrorResult returns null.
     */
    suspend fun getBitmap(url: String?): Bitmap? {
        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .httpHeaders(getHeaders())
            .allowHardware(false)
            .build()
        val result = (imageLoader.execute(request))
        return when (result) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> null
        }
    }

    /**
     * Sends only the Accept header, so it skips the token read and never blocks on the preference
     * store.
     */
    suspend fun getBitmapWithoutHeaders(url: String?): Bitmap? {
        val imageLoader = ImageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .httpHeaders(NetworkHeaders.Builder().set("Accept", "application/json").build())
            .allowHardware(false)
            .build()
        val result = (imageLoader.execute(request))
        return when (result) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> null
        }
    }

    /**
     * Only builds the request; nothing loads until a loader executes it. The size bounds decoding:
     * isThumbnail=true gives Size(270, 386), otherwise Size(3000, 3000). Passing
     * CachePolicy.DISABLED for either cache makes Coil skip reading and writing that cache.
     */
    fun getUrlBuilder(
        data: Any,
        isThumbnail: Boolean = false,
        diskCachePolicy: CachePolicy = CachePolicy.ENABLED,
        memoryCachePolicy: CachePolicy = CachePolicy.ENABLED
    ): ImageRequest {
        val size =
            if (isThumbnail) {
                Size(270, 386)
            } else {
                Size(3000, 3000)
            }
        return ImageRequest.Builder(context)
            .coroutineContext(Dispatchers.IO)
            .data(data)
            .size(size)
            .httpHeaders(getHeaders())
            .crossfade(false)
            .diskCachePolicy(diskCachePolicy)
            .memoryCachePolicy(memoryCachePolicy)
            .listener(
                object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {

                    }

                    // Errors are only logged, under the tag coilError. A throwable without a
                    // message logs the text "null".
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.d("coilError", result.throwable.message.toString())
                    }

                    override fun onStart(request: ImageRequest) {

                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

                    }
                }
            )
            .build()
    }

    /**
     * Sets no explicit size and leaves the memory cache policy at Coil's default.
     * BlurTransformation applies the given radius after decoding, and crossfade ends up enabled.
     */
    fun getUrlBuilderWithBlur(
        data: Any,
        blurRadius: Float
    ): ImageRequest {

        return ImageRequest.Builder(context)
            .data(data)
            .httpHeaders(getHeaders())
            .crossfade(false)
            .transformations(BlurTransformation(context, blurRadius))
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .listener(
                object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {

                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.d("coilError", result.throwable.message.toString())
                    }

                    override fun onStart(request: ImageRequest) {

                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {

                    }
                }
            )
            .build()
    }
}
