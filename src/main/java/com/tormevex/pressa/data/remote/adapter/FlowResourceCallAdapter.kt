/*
 * Turns a Retrofit Call into a cold Flow of Resource that runs the request when collected. It
 * first emits Loading and then one outcome. A 2xx response with a body becomes Success. A non-2xx
 * response becomes an ApiException that carries the HTTP code and any message parsed from the
 * error body; that exception goes to ErrorEventsHelper and is then emitted as Error. Exceptions
 * thrown by the request are turned into Error by the downstream catch, and an unknown host also
 * puts a no-internet event on the bus.
 */
package com.tormevex.pressa.data.remote.adapter

import com.squareup.moshi.JsonDataException
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.ErrorEventsHelper
import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiException
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Type
import java.net.UnknownHostException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.awaitResponse

class FlowResourceCallAdapter<R>(
    private val errorEvents: ErrorEventsBus,
    private val responseType: Type,
    private val prefMgr: PreferenceManager
) : CallAdapter<R, Flow<Resource<R>>> {
    /**
     * Retrofit converts the body to this type before adapt sees it.
     */
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): Flow<Resource<R>> {
        return flow<Resource<R>> {
            emit(Resource.Loading())
            // Suspends until the call completes; network failures throw here and reach the catch
            // below.
            val response = call.awaitResponse()
            val rawResponse = response.raw()

            if (rawResponse.isSuccessful) {
                val responseBody = response.body()
                // A 2xx response with no body, such as 204, becomes an Error with the code and a
                // fixed message.
                if (responseBody != null)
                    emit(Resource.Success(responseBody))
                else
                    emit(
                        Resource.Error(
                            ApiException(
                                rawResponse.code,
                                "Ой, что-то пошло не так, попробуйте еще раз!"
                            )
                        )
                    )
            } else {
                val errorCode = rawResponse.code
                var errorMessage: String? = null
                // парсим ошибку в объект аннотации GenericErrorResponse
                val moshi = Moshi.Builder().build()
                val jsonAdapter = moshi.adapter(GenericErrorResponse::class.java)
                // Reading the error body consumes it. With no body, errorMessage stays null.
                response.errorBody()?.string()?.let { errJson: String? ->
                    val genericErr =
                        try {jsonAdapter.fromJson(errJson)}
                        catch (e: JsonDataException) {e.printStackTrace(); null}
                        catch (e: IOException) {e.printStackTrace(); null}
                    // A parse failure yields null, so for example a 500 with malformed JSON gives
                    // ApiException(500, null).
                    errorMessage = genericErr?.message
                }
                val apiException = ApiException(errorCode, errorMessage)
                // Called before the Error is emitted.
                ErrorEventsHelper.processingError(apiException, errorEvents, prefMgr)
                emit(Resource.Error(apiException))
            }
        }
            .catch { e ->
                if (e is UnknownHostException)
                    errorEvents.sendErrorEvent(ErrorEvent.HandleNoInternet)
                // Any throwable from upstream is wrapped as Error, so collectors do not see the
                // exception.
                emit(Resource.Error(e))
            }
    }
}
