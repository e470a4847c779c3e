/*
 * Gives subclasses an IO coroutine context that carries BaseViewModelErrorHandler, which receives
 * uncaught coroutine failures.
 */
package com.tormevex.pressa.core.base;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.Dispatchers;

public abstract class BaseViewModel extends ViewModel {

    private final CoroutineExceptionHandler createErrorHandler() {
        return new BaseViewModelErrorHandler(CoroutineExceptionHandler.Key);
    }

    /**
     * Each call builds a new handler, and plus merges it with the IO dispatcher into one context.
     */
    public CoroutineContext getIoDispatchers() {
        return Dispatchers.getIO().plus(createErrorHandler());
    }

}
