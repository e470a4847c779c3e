/*
 * Gives a cold flow of reachability built on Android's ConnectivityManager. Each collection
 * registers its own callback for internet-capable networks and keeps the set of networks currently
 * up. It emits Available whenever one appears, and Unavailable when the last one is lost or the
 * request reports unavailable. A one-off check of the active network at subscription covers the
 * case where nothing is connected. Repeated equal states are dropped, the producer runs on
 * Dispatchers.IO, and cancelling collection unregisters the callback.
 */
package com.tormevex.pressa.data.remote

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import org.koin.core.component.KoinComponent

class NetworkStatusTracker(context: Context) : KoinComponent {
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager


    val networkStatus = callbackFlow<NetworkStatus> {
        // Counting networks means losing one link while another stays up emits nothing; with Wi-Fi
        // and cellular both added, losing Wi-Fi leaves one entry. The set is locked because
        // callbacks may run on a different thread from this block.
        val availableNetworks = mutableSetOf<Network>()
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                synchronized(availableNetworks) { availableNetworks.add(network) }
                // trySend does not suspend, so it can be called from the callback thread.
                trySend(NetworkStatus.Available)
            }
            override fun onLost(network: Network) {
                val noneLeft = synchronized(availableNetworks) {
                    availableNetworks.remove(network)
                    availableNetworks.isEmpty()
                }
                if (noneLeft) {
                    trySend(NetworkStatus.Unavailable)
                }
            }
            // Reports Unavailable even if the set still holds networks.
            override fun onUnavailable() {
                trySend(NetworkStatus.Unavailable)
            }
        }


        val request = NetworkRequest.Builder()
            .addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()



        // Registering first means a change during the check below still reaches the callback;
        // matching networks already up are delivered through onAvailable.
        connectivityManager.registerNetworkCallback(request, networkStatusCallback)

        // Report a missing connection right away when nothing is connected at subscription time
        var isConnected = false
        // From API 29, only cellular, Wi-Fi or Ethernet transports on the active network count as
        // connected.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            isConnected = networkCapabilities != null &&
                (networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_WIFI) ||
                    networkCapabilities.hasTransport(android.net.NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            // Older versions use the deprecated NetworkInfo, and any exception there counts as
            // disconnected.
            @Suppress("DEPRECATION")
            try {
                @Suppress("DEPRECATION")
                val networkInfo = connectivityManager.activeNetworkInfo
                isConnected = networkInfo != null && networkInfo.isConnected == true
            } catch (e: Exception) {
                isConnected = false
            }
        }

        if (!isConnected) {
            trySend(NetworkStatus.Unavailable)
        }

        // Suspends until the collector cancels, which keeps the callback registered for the whole
        // collection.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkStatusCallback)
        }
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)

}
