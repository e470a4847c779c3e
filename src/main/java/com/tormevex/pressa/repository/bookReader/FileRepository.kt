/*
 * Joins local file storage with remote downloads for the book reader. Checks, saves and lookups go
 * to FileManager. Raw downloads go to StorageInterface.
 */
package com.tormevex.pressa.repository.bookReader

import android.content.res.Resources
import retrofit2.Response
import okhttp3.ResponseBody
import com.tormevex.pressa.data.local.FileManager
import com.tormevex.pressa.data.remote.StorageInterface
import java.io.File
import java.io.InputStream

class FileRepository(private val fileManager: FileManager, private val storageService: StorageInterface) {
    /**
     * The name may be null; the cached flag and the type are passed through unchanged to
     * FileManager.
     */
    fun doesFileExist(name: String?, cached: Boolean, type: String): Boolean {
        return fileManager.doesFileExist(name, cached, type)
    }

    fun saveFile(outPath: String, inputStream: InputStream) {
        fileManager.saveFile(outPath, inputStream);
    }

    fun saveImage(fileName: String, inputStream: InputStream) {
        fileManager.saveImage(fileName, inputStream);
    }

    fun getFile(url: String, cached: Boolean, type: String): File {
        return fileManager.getFile(url, cached, type)
    }

    /**
     * Returns the raw Retrofit response and does not write anything to disk, so a caller that
     * wants the file must check the response and pass the body's stream to saveFile.
     */
    suspend fun downloadFile(url: String): Response<ResponseBody> {
        return storageService.downloadFile(url)
    }

    fun getResource(): Resources {
        return fileManager.getResource()
    }
}
