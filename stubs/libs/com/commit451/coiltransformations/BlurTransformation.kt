// Stand-in for com.commit451.coiltransformations.BlurTransformation (coil-transformations), which
// no registry serves: the same constructor, blurring the image by the given radius with a box
// blur. It is a coil 3 Transformation (CoilNetwork) and a coil 2 one (CoilHelper).
package com.commit451.coiltransformations

import android.content.Context
import android.graphics.Bitmap

class BlurTransformation(
    @Suppress("unused") private val context: Context,
    private val radius: Float = 10f,
) : coil3.transform.Transformation(), coil.transform.Transformation {

    override val cacheKey: String = "${BlurTransformation::class.java.name}-$radius"

    override suspend fun transform(input: Bitmap, size: coil3.size.Size): Bitmap = blur(input)

    override suspend fun transform(input: Bitmap, size: coil.size.Size): Bitmap = blur(input)

    /**
     * A horizontal then a vertical pass, each averaging the 2r+1 pixels around every pixel.
     */
    private fun blur(input: Bitmap): Bitmap {
        val r = radius.toInt().coerceAtLeast(1)
        val w = input.width
        val h = input.height
        val pixels = IntArray(w * h)
        input.getPixels(pixels, 0, w, 0, 0, w, h)
        val once = pass(pixels, w, h, r, 1, w)
        val twice = pass(once, h, w, r, w, 1)
        return Bitmap.createBitmap(twice, w, h, Bitmap.Config.ARGB_8888)
    }

    /**
     * Blurs every line of `count` pixels `step` apart; consecutive lines start `lineStep` apart.
     */
    private fun pass(src: IntArray, count: Int, lines: Int, r: Int, step: Int, lineStep: Int): IntArray {
        val out = IntArray(src.size)
        for (line in 0 until lines) {
            val start = line * lineStep
            for (i in 0 until count) {
                var a = 0; var red = 0; var g = 0; var b = 0
                val from = maxOf(0, i - r)
                val to = minOf(count - 1, i + r)
                for (j in from..to) {
                    val p = src[start + j * step]
                    a += p ushr 24; red += (p shr 16) and 0xFF; g += (p shr 8) and 0xFF; b += p and 0xFF
                }
                val n = to - from + 1
                out[start + i * step] = (a / n shl 24) or (red / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
        return out
    }
}
