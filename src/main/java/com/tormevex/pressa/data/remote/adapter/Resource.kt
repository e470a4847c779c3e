/*
 * Models one load result: not started, in progress, loaded data, or a failure carrying its
 * Throwable.
 */
package com.tormevex.pressa.data.remote.adapter

sealed class Resource<T> {
    class Initial<T> : Resource<T>()
    class Loading<T> : Resource<T>()
    data class Success<T>(val data: T) : Resource<T>()
    data class Error<T>(val error: Throwable) : Resource<T>()
}
