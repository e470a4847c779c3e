/*
 * An exception handler element for coroutine contexts that prints the stack trace of each uncaught
 * exception and does nothing else, so the failure is not rethrown from here.
 */
package com.tormevex.pressa.core.base;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BaseViewModelErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public BaseViewModelErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        exception.printStackTrace();
    }

}
