/*
 * Resolves where downloaded content lives in the app's external storage and writes incoming
 * streams to disk. getFile turns a URL into a local name inside the music or documents directory,
 * and doesFileExist checks that spot. saveFile copies a stream to any path, and saveImage points
 * it at the pictures directory.
 */
package com.tormevex.pressa.data.local

import android.content.Context
import android.content.res.Resources
import android.os.Environment

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class FileManager(val context: Context) {


    fun doesFileExist(url: String?, isMusic: Boolean, type: String): Boolean {
        // A null URL counts as not present instead of being resolved to a path.
        if (url == null) return false
        return getFile(url, isMusic, type).exists()
    }

    fun getFile(url: String, isMusic: Boolean, type: String): File {
        // The file name is the last path segment in front of ".$type"
        val index = url.indexOf(".$type")
        // For "dl/issue12.pdf?t=1" with type "pdf", the text before ".pdf" is "dl/issue12" and its
        // last slash sits at 2, so the name starts at 3, giving "issue12" and dropping the query.
        val name = url.substring(
            url.substring(0, index).lastIndexOf("/").plus(1), index
        )

        return if (isMusic) {
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name + "." + type
            )
        } else {
            File(
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), name + "." + type
            )
        }
    }

    fun getResource(): Resources {
        return context.resources
    }

    fun saveFile(filePath: String?, inputStream: InputStream): Boolean {
        try {
            val buff = ByteArray(1024)
            inputStream.use {
                FileOutputStream(filePath).use { os ->
                    while (true) {
                        val read = inputStream.read(buff)
                        if (read == -1) {
                            break
                        }
                        // Only the bytes actually read are written, so a short final chunk adds no
                        // stale data from the previous pass.
                        os.write(buff, 0, read)
                    }
                }
            }
        } catch (e: IOException) {
            return false
        }
        return true
    }
    fun saveImage(fileName : String, inputStream: InputStream)
    {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), fileName)
        saveFile(file.absolutePath, inputStream)
    }
}
