package com.tormevex.pressa.core.di.modules

import a7.C_2
import a7.F_2
import android.content.Context
import android.util.Log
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
import G.A_2
import S8.K_2
import S8.T_2
import X7.D_2
import X7.E_2
import X7.G_2
import X7.M_2
import X7.f_2
import X7.w_2
import X7.x_2
import X7.z_2
import j.o_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import java.io.File
import java.util.Collections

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
    preferencesManager = scope.get<PreferenceManager>(),
    context = scope.get<Context>(),
)

private fun provideOkHttpClient(
    scope: Scope,
    it: ParametersHolder?
): E_2 {
    // Runs on every request and blocks the calling thread until the auth token flow emits its
    // first value, so each request carries the current token.
    val interceptor = z_2 { chain ->
        var token = runBlocking {
            val t = scope.get<PreferenceManager>().authToken
            t.first()
        }
        // Timing starts before the headers are built, so the logged duration covers header setup
        // as well as the call.
        val startTime = System.nanoTime()
        // Uses the language of the first entry and falls back to "ru" when it is null.
        val language: String = o_2.b().a.a.get(0)?.language ?: "ru"
        // Only "kk" is rewritten, to "kz". Every other code, such as "en", is sent unchanged.
        val languageServer: String = if (language == "kk") "kz" else language
        val realChain = chain as A_2
        val oldRequest: G_2 = realChain.i

        val builder: N6.T_2 = oldRequest.a()

        builder.s("Accept", "application/json")
        builder.s("content-type", "application/json")
        builder.s("Project-Token", "")
        builder.s("Project-Id", "2")
        builder.s("x-device-by", "android/3.3.5")
        builder.s("Language", languageServer)
        // With an empty token the request is sent with no Authorization header.
        if (token.isNotEmpty()) builder.s("Authorization", "Bearer $token")
        val request = G_2(builder)

        val connection = realChain.h?.i()

        Log.d(
            "send",
            String.format("Sending request %s on %s%n%s", request.a, connection, request.c)
        )

        val response: M_2 = realChain.f(request)

        val endTime = System.nanoTime()
        // A nanosecond difference divided by 1e6 gives milliseconds, for example 2,500,000 ns
        // becomes 2.5 ms.
        val duration = (endTime - startTime) / 1e6

        Log.d(
            "recieve",
            String.format(
                "Received response for %s in %.1fms%n%s",
                response.a.a,
                duration,
                response.f,
            )
        )
        response
    }
    val clientBuilder = D_2()
    // The token and header interceptor goes into the list first, ahead of the second interceptor.
    clientBuilder.c.add(interceptor)
    // The resolved Context is not handed to the second interceptor.
    scope.get<Context>()
    clientBuilder.c.add(K4.a_2(0))
    clientBuilder.t = Y7.e_2.b()
    clientBuilder.u = Y7.e_2.b()
    // Cached responses are stored in the "http_cache" folder under the app cache directory.
    val cachePath = File(scope.get<Context>().cacheDir, "http_cache")
    clientBuilder.l = f_2(cachePath)
    clientBuilder.i = false
    clientBuilder.j = false
    return E_2(clientBuilder)
}

private fun provideConfigurator(
    scope: Scope,
    it: ParametersHolder?
) = F_2(C_2(0))

private fun provideRetrofit(
    scope: Scope,
    it: ParametersHolder?
): T_2 {
    val converterFactories = ArrayList<Any>()
    val adapterFactories = ArrayList<Any>()
    val client = scope.get<E_2>()
    val configurator = scope.get<F_2>()
    converterFactories.add(T8.a_2(configurator, true))
    val urlBuilder = w_2()
    urlBuilder.c(null, "https://magazines.example/api/")
    val baseUrl: x_2 = urlBuilder.a()
    val pathSegments = baseUrl.f
    // A URL ending in "/" has an empty last segment, for example ".../api/" gives ["api", ""]. Any
    // other URL is rejected here.
    if ("" != pathSegments[pathSegments.size - 1]) {
        throw IllegalArgumentException("baseUrl must end in /: $baseUrl")
    }
    val bus = scope.get<ErrorEventsBus>()
    val manager = scope.get<PreferenceManager>()
    adapterFactories.add(FlowResourceCallAdapterFactory(bus, manager))
    val callbackExecutor = K_2.a
    val builtInFactories = K_2.c
    // Configured call adapters come before the platform defaults.
    val callAdapterFactories = ArrayList<Any>(adapterFactories)
    val defaultCallAdapterFactories = builtInFactories.a(callbackExecutor)
    callAdapterFactories.addAll(defaultCallAdapterFactories)
    // Built-in converter first, then the configured ones, then the platform defaults.
    val defaultConverterFactories = builtInFactories.b()
    // The capacity matches exactly one built-in converter plus the configured ones plus the
    // defaults.
    val converters = ArrayList<Any>(converterFactories.size + 1 + defaultConverterFactories.size)
    converters.add(S8.b_2(0))
    converters.addAll(converterFactories)
    converters.addAll(defaultConverterFactories)
    // The unmodifiable wrappers keep anyone holding the built instance from changing its factory
    // lists.
    return T_2(
        client,
        baseUrl,
        Collections.unmodifiableList(converters),
        Collections.unmodifiableList(callAdapterFactories),
        callbackExecutor,
    )
}

/**
 * This interface is created from the shared T_2 single, so it uses the same client and base URL as
 * StorageInterface.
 */
private fun provideApiInterface(
    scope: Scope,
    it: ParametersHolder?
): ApiInterface {
    val t = scope.get<T_2>()
    return t.b(ApiInterface::class.java) as ApiInterface
}

private fun provideStorageInterface(
    scope: Scope,
    it: ParametersHolder?
): StorageInterface {
    return scope.get<T_2>()
        .b(StorageInterface::class.java) as StorageInterface
}

private fun providePlayBackService(
    scope: Scope,
    it: ParametersHolder?,
) = PlayBackService()
