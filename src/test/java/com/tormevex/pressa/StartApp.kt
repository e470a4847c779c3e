package com.tormevex.pressa

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import org.junit.Rule
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.ByteBuffer

/**
 * The program's start on this machine, where Robolectric plays the device: it launches App and
 * MainActivity as the launcher would, lets the first screen load from the backend that the
 * pressa.backend setting names, prints the texts it shows and writes it to target/start.png.
 * Run it with the README's start command; the test runs leave it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp : AppTest() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Native graphics load, and their first NIO buffer lookup happens, here on the test's
        // thread: done first by Coil's decoding thread, either can abort the process.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        launchMain()
        repeat(20) {
            Thread.sleep(250)
            compose.waitForIdle()
        }
        val root = compose.onAllNodes(isRoot()).onFirst()
        println(texts(root.fetchSemanticsNode()).joinToString("\n"))
        val png = File("target/start.png")
        png.outputStream().use {
            root.captureToImage().asAndroidBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("First screen written to ${png.absolutePath}")
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
