/*
 * Builds the HTTP stack as Koin singletons. An OkHttp client with a header-stamping interceptor
 * sits under one Retrofit instance, which has a Moshi converter and a Flow-based call adapter.
 * ApiInterface and StorageInterface are both generated from that Retrofit, so they share the
 * client's connection pool and disk cache. Event buses, image helpers and the playback and
 * notification services are registered here as well.
 */
package com.tormevex.pressa.core.di.modules

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.squareup.moshi.Moshi
import com.tormevex.pressa.common.Constants
import com.tormevex.pressa.common.utils.CoilNetwork
import com.tormevex.pressa.common.utils.HtmlImageGetter
import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.core.base.ErrorEventsImpl
import com.tormevex.pressa.core.base.EventsBus
import com.tormevex.pressa.core.base.EventsImpl
import com.tormevex.pressa.core.base.PlayBackService
import com.tormevex.pressa.core.notification.NotificationService
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiInterface
import com.tormevex.pressa.data.remote.StorageInterface
import com.tormevex.pressa.data.remote.adapter.FlowResourceCallAdapterFactory
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

fun networkModule() = module {
    single { provideEventsBus(this, it) }
    single { provideErrorEventsBus(this, it) }
    single { provideCoilNetwork(this, it) }
    single { provideOkHttpClient(this, it) }
    single { provideConfigurator(this, it) }
    single { provideRetrofit(this, it) }
    single { provideApiInterface(this, it) }
    single { provideStorageInterface(this, it) }
    single { providePlayBackService(this, it) }
    single { provideNotificationService(this, it) }
    single { provideHtmlImageGetter(this, it) }
}

/**
 * Each bus is created once as a single, so every injection site gets the same instance.
 */
private fun provideEventsBus(
    scope: Scope,
    it: ParametersHolder?
): EventsBus = EventsImpl()

private fun provideErrorEventsBus(
    scope: Scope,
    it: ParametersHolder?
): ErrorEventsBus = ErrorEventsImpl()

private fun provideNotificationService(
    scope: Scope,
    it: ParametersHolder?,
) = NotificationService()

private fun provideHtmlImageGetter(
    scope: Scope,
    it: ParametersHolder?,
) = HtmlImageGetter(
    context = scope.get<Context>(),
    coilNetwork = scope.get<CoilNetwork>(),
)


private fun provideCoilNetwork(
    scope: Scope,
    it: ParametersHolder?,
) = CoilNetwork(
    prefMgr = scope.get<PreferenceManager>(),
    context = scope.get<Context>(),
)

private fun provideOkHttpClient(
    scope: Scope,
    it: ParametersHolder?
): OkHttpClient {
    // Runs once per call as an application interceptor. It rebuilds the request with fixed and
    // per-user headers, then logs the outgoing URL and headers and, after the response, the
    // elapsed time.
    val interceptor = Interceptor { chain ->
        var token = runBlocking {
            // This blocks the OkHttp worker thread until the preference flow emits and keeps only
            // its first value. A token stored while a call is in flight applies from the next
            // call.
            val t = scope.get<PreferenceManager>().authToken
            t.first()
        }
        val startTime = System.nanoTime()
        // Uses the first app-level locale, or "ru" when no locale is set. A Kazakh locale "kk" is
        // sent as "kz", so kk-KZ yields Language: kz, while en-US yields en.
        val language: String = AppCompatDelegate.getApplicationLocales().get(0)?.language ?: "ru"
        val languageServer: String = if (language == "kk") "kz" else language
        val oldRequest = chain.request()

        val builder = oldRequest.newBuilder()

        builder.header("Accept", "application/json")
        builder.header("content-type", "application/json")
        builder.header("Project-Token", "")
        builder.header("Project-Id", "2")
        builder.header("x-device-by", "android/3.3.5")
        builder.header("Language", languageServer)
        // When the stored token is empty, the request goes out with no Authorization header at
        // all.
        if (token.isNotEmpty()) builder.header("Authorization", "Bearer $token")
        val request = builder.build()

        val connection = chain.connection()

        // The headers are logged from a copy with Authorization removed, so this log line does not
        // print the bearer token.
        Log.d(
            "send",
            String.format(
                "Sending request %s on %s%n%s",
                request.url,
                connection,
                request.headers.newBuilder().removeAll("Authorization").build(),
            )
        )

        val response = chain.proceed(request)

        val endTime = System.nanoTime()
        // Converts nanoseconds to milliseconds. For example, 12,345,678 ns becomes 12.345678 and
        // is logged as 12.3ms. The time covers the rest of the chain, including the network round
        // trip.
        val duration = (endTime - startTime) / 1e6

        Log.d(
            "recieve",
            String.format(
                "Received response for %s in %.1fms%n%s",
                response.request.url,
                duration,
                response.headers,
            )
        )
        response
    }
    val clientBuilder = OkHttpClient.Builder()
    clientBuilder.addInterceptor(interceptor)
    // The resolved Context is not handed to the second interceptor.
    scope.get<Context>()
    // Built with its default level, which logs nothing until a level is set.
    clientBuilder.addInterceptor(HttpLoggingInterceptor())
    val cachePath = File(scope.get<Context>().cacheDir, "http_cache")
    // Responses are cached on disk under cacheDir/http_cache, capped at 10 MiB (10,485,760 bytes).
    clientBuilder.cache(Cache(cachePath, 10L * 1024 * 1024))
    // With both redirect switches off, 3xx responses, including http-to-https ones, reach Retrofit
    // and the call adapter unchanged.
    clientBuilder.followRedirects(false)
    clientBuilder.followSslRedirects(false)
    return clientBuilder.build()
}

/**
 * A plain Moshi with no custom adapters; provideRetrofit wraps it in a lenient converter.
 */
private fun provideConfigurator(
    scope: Scope,
    it: ParametersHolder?
): Moshi = Moshi.Builder().build()

/**
 * The base URL must end in "/"; the "pressa.backend" setting (Constants.backend) can point it at
 * another server.
 */
private fun provideRetrofit(
    scope: Scope,
    it: ParametersHolder?
): Retrofit {
    val client = scope.get<OkHttpClient>()
    val configurator = scope.get<Moshi>()
    val bus = scope.get<ErrorEventsBus>()
    val manager = scope.get<PreferenceManager>()
    // Configured call adapters come before the platform defaults, and the built-in converter
    // before the configured one.
    return Retrofit.Builder()
        .client(client)
        .baseUrl(Constants.backend("https://magazines.example/api/"))
        .addConverterFactory(MoshiConverterFactory.create(configurator).asLenient())
        .addCallAdapterFactory(FlowResourceCallAdapterFactory(bus, manager))
        .build()
}

/**
 * This interface is created from the shared Retrofit single, so it uses the same client and base URL as
 * StorageInterface.
 */
private fun provideApiInterface(
    scope: Scope,
    it: ParametersHolder?
): ApiInterface {
    val t = scope.get<Retrofit>()
    return t.create(ApiInterface::class.java)
}

private fun provideStorageInterface(
    scope: Scope,
    it: ParametersHolder?
): StorageInterface {
    return scope.get<Retrofit>()
        .create(StorageInterface::class.java)
}

private fun providePlayBackService(
    scope: Scope,
    it: ParametersHolder?,
) = PlayBackService()
