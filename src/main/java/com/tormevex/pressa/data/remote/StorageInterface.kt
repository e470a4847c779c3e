/*
 * Declares a streaming Retrofit GET on an absolute file URL, returning the raw response body.
 */
package com.tormevex.pressa.data.remote

import retrofit2.Response

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.ResponseBody

interface StorageInterface {

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

}
