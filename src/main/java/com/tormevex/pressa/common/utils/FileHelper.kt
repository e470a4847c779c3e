package com.tormevex.pressa.common.utils

import android.graphics.Bitmap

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
