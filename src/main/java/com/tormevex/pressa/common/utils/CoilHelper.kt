/*
 * Builds Coil image requests and loads bitmaps for remote images, attaching a fixed set of headers
 * plus a bearer token read from the shared AUTH_TOKEN at the moment each request is built.
 * getUrlBuilder and getUrlBuilderWithBlur only return unexecuted ImageRequest objects for a
 * caller's loader to run, the blur variant adding a BlurTransformation and enabled disk caching,
 * and both log load errors through a listener. getBitmap and getBitmapWithoutHeaders execute their
 * request on a fresh ImageLoader and unwrap the drawable into a Bitmap, returning null when the
 * load does not succeed. AUTH_TOKEN has to be assigned before the header-carrying methods run,
 * since its value is copied into the header string at build time.
 */
package com.tormevex.pressa.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Size
import com.commit451.coiltransformations.BlurTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

object CoilHelper {

    /**
     * Interpolated into each Authorization header when a request is built, so a later change does
     * not affect requests already built.
     */
    var AUTH_TOKEN = ""

    fun getUrlBuilder(context: Context, data: Any, needDownSample: Boolean = false): ImageRequest {

        // Down-sampled requests ask Coil for a 270x386 target size, others for 3000x3000.
        val param = if (needDownSample) Size(270, 386) else Size(3000, 3000)

        return ImageRequest.Builder(context)
            .dispatcher(Dispatchers.IO)
            .data(data)
            .size(param)
            .addHeader("Project-Id", "2")
            .addHeader("Language", "ru")
            .addHeader("Authorization", "Bearer ${AUTH_TOKEN}")
            .addHeader("x-device-by", "android/3.1.0")
            .addHeader("Accept", "application/json")
            .crossfade(false)
            .listener(
                object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        // Failures are only logged here; a null exception message is logged as the
                        // text "null".
                        Log.d("coilError", result.throwable.message.toString())
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                    }
                }
            )
            .build()

    }

    fun getBitmap(context: Context, url: String): Bitmap? {
        var bitmap: Bitmap? = null

        // Blocks the calling thread until the load finishes, so the bitmap assigned inside the
        // block is available when it returns.
        runBlocking {

            // A new loader is made on each call, so nothing is shared with the memory cache of
            // other loaders.
            val loader = ImageLoader(context)

            val request = ImageRequest.Builder(context)
                .data(url)
                .addHeader("Project-Id", "2")
                .addHeader("Language", "ru")
                .addHeader("Authorization", "Bearer ${AUTH_TOKEN}")
                .addHeader("x-device-by", "android/3.1.0")
                .addHeader("Accept", "application/json")
                .allowHardware(false) // Disable hardware bitmaps.
                .build()

            // An ErrorResult fails the safe cast and gives null here instead of throwing.
            val result = (loader.execute(request) as? SuccessResult)?.drawable

            bitmap = (result as BitmapDrawable?)?.bitmap
        }

        return bitmap


    }


    /**
     * Suspending variant of getBitmap that sends only the Accept header, with no project, language
     * or Authorization header; it must be called from a coroutine.
     */
    suspend fun getBitmapWithoutHeaders(context: Context, url: String): Bitmap? {

        var bitmap: Bitmap? = null

        val loader = ImageLoader(context)

        val request = ImageRequest.Builder(context)
            .data(url)
            .addHeader("Accept", "application/json")
            .allowHardware(false) // Disable hardware bitmaps.
            .build()

        val result = (loader.execute(request) as? SuccessResult)?.drawable

        bitmap = (result as BitmapDrawable?)?.bitmap

        return bitmap


    }

    /**
     * Carries the same headers as getUrlBuilder but sets no dispatcher or size; the later
     * crossfade(true) overrides the earlier crossfade(false).
     */
    fun getUrlBuilderWithBlur(context: Context, data: Any, radius:Float): ImageRequest {

        return ImageRequest.Builder(context)
            .data(data)
            .addHeader("Project-Id", "2")
            .addHeader("Language", "ru")
            .addHeader("Authorization", "Bearer ${AUTH_TOKEN}")
            .addHeader("x-device-by", "android/3.1.0")
            .addHeader("Accept", "application/json")
            .crossfade(false)
            .transformations(
                BlurTransformation(
                    context,
                    radius = radius
                )
            )
            .crossfade(true)
            .diskCachePolicy(CachePolicy.ENABLED)
            .listener(
                object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                    }

                    override fun onCancel(request: ImageRequest) {
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Log.d("coilError", result.throwable.message.toString())
                    }

                    override fun onSuccess(
                        request: ImageRequest,
                        result: SuccessResult
                    ) {
                    }
                }
            )
            .build()

    }

}
