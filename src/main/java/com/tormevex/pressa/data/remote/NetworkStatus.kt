/*
 * Three singleton states describe network reachability for observers to compare.
 */
package com.tormevex.pressa.data.remote

sealed class NetworkStatus {
        data object Available : NetworkStatus()
        data object Unavailable : NetworkStatus()
        data object Unknown : NetworkStatus()
    }
