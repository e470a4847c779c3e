package com.tormevex.pressa.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import kotlinx.coroutines.runBlocking
import nl.siegmann.epublib.domain.Resource

/**
 * Loads the `<img>` sources of an article or news body through CoilNetwork, with the app's
 * headers. Html calls it while parsing, off the main thread, so each load blocks until done; a
 * failed load leaves Html's own placeholder.
 */
class HtmlImageGetter(private val context: Context, private val coilNetwork: CoilNetwork) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? =
        runBlocking { coilNetwork.getBitmap(source) }?.let { fitToScreen(context.resources.displayMetrics.widthPixels, it) }
}

/**
 * Resolves the `<img>` sources of an e-book page against the images packed in the EPUB.
 */
class ImageGetter(private val resources: android.content.res.Resources, private val images: List<Resource>) : Html.ImageGetter {
    override fun getDrawable(source: String?): Drawable? {
        val name = source?.substringAfterLast('/') ?: return null
        val image = images.firstOrNull { it.href.substringAfterLast('/') == name } ?: return null
        val bitmap = BitmapFactory.decodeByteArray(image.data, 0, image.data.size) ?: return null
        return BitmapDrawable(resources, bitmap).apply { fitToScreen(resources.displayMetrics.widthPixels, bitmap, this) }
    }
}

/**
 * A drawable of the bitmap, scaled down to the screen width when it is wider.
 */
private fun fitToScreen(screenWidth: Int, bitmap: Bitmap, drawable: BitmapDrawable = BitmapDrawable(null, bitmap)): Drawable {
    val scale = if (bitmap.width > screenWidth && screenWidth > 0) screenWidth.toFloat() / bitmap.width else 1f
    drawable.setBounds(0, 0, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt())
    return drawable
}
