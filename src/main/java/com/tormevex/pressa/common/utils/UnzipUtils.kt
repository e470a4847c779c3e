package com.tormevex.pressa.common.utils

import java.io.File
import java.io.IOException
import java.util.zip.ZipFile

object UnzipUtils {

    /**
     * Unpacks a downloaded issue's archive into destDirectory, which the offline reader then lists
     * page by page. An entry whose path would leave destDirectory is refused.
     */
    fun unzip(zipFile: File, destDirectory: String) {
        val destDir = File(destDirectory).apply { mkdirs() }.canonicalFile
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val target = File(destDir, entry.name).canonicalFile
                if (!target.path.startsWith(destDir.path + File.separator)) {
                    throw IOException("Entry is outside the target folder: ${entry.name}")
                }
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input ->
                        target.outputStream().use { input.copyTo(it) }
                    }
                }
            }
        }
    }
}
