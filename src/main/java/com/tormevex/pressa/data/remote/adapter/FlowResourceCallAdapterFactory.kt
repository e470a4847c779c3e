/*
 * Reads the method's return type one layer at a time, Flow, then Resource, then T. It builds the
 * adapter with that T and with the error bus and preference manager it was given.
 */
package com.tormevex.pressa.data.remote.adapter

import com.tormevex.pressa.core.base.ErrorEventsBus
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands out a FlowResourceCallAdapter for every ApiInterface method that returns
 * Flow<Resource<T>>; any other return type is left to the next factory.
 */
class FlowResourceCallAdapterFactory(
    private val errorEvents: ErrorEventsBus,
    private val prefMgr: PreferenceManager
) : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        // A raw Flow with no type argument isn't a ParameterizedType, so this cast throws.
        val resourceType = getParameterUpperBound(0, returnType as ParameterizedType)
        if (getRawType(resourceType) != Resource::class.java) return null
        // For Flow<Resource<List<Issue>>>, responseType is List<Issue>.
        val responseType = getParameterUpperBound(0, resourceType as ParameterizedType)
        // The Any type argument only satisfies the generic signature; responseType carries the
        // real body type.
        return FlowResourceCallAdapter<Any>(errorEvents, responseType, prefMgr)
    }
}
