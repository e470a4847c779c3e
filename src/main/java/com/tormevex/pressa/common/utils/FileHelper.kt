package com.tormevex.pressa.common.utils

import android.graphics.Bitmap

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * allocationByteCount can exceed rowBytes times height for reused bitmaps.
 */
fun Bitmap.size(): Int {
    val bitmapBytesSize = this.rowBytes * this.height
    return try {
        this.allocationByteCount
    } catch (e: NullPointerException) {
        bitmapBytesSize
    }
}

class FileHelper {

    /**
     * Copies the picked content into the app's cache, so it can be sent as a file; null when the
     * content can't be read.
     */
    fun convertUriToFile(uri: Uri, context: Context): File? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "picked_image")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
