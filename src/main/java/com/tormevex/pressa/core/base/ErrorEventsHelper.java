package com.tormevex.pressa.core.base;

import com.tormevex.pressa.core.base.events.ErrorEvent;
import com.tormevex.pressa.data.local.datastore.PreferenceManager;
import com.tormevex.pressa.data.remote.ApiException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Provides utility functions for handling errors and triggering appropriate error events
 * based on the type of API errors encountered. This class centralizes error handling logic
 * to delegate specific error processing actions like clearing auth tokens or showing no internet
 * connection views.
 */
public final class ErrorEventsHelper {

    public static final ErrorEventsHelper INSTANCE = new ErrorEventsHelper();

    private ErrorEventsHelper() {}

    /**
     * Processes and handles API exceptions by sending appropriate error events to the bus.
     * <p>
     * This method inspects the error code and sends the appropriate event to notify the
     * relevant UI component or perform necessary action like clearing auth tokens. It
     * relies on the API exception code to determine which error event to send.
     * </p>
     *
     * @param error        The API exception encapsulating the error code and message.
     * @param errorBus     The event bus to which the error will be sent.
     * @param manager      The PreferenceManager used for modifying persistent preferences, like clearing auth tokens.
     */
    public final Object processingError(
            ApiException error,
            ErrorEventsBus errorBus,
            PreferenceManager manager,
            Continuation<? super Unit> continuation
    ) {
        // -1 reports no internet. Codes not listed here send nothing and return Unit.
        switch (error.getCode()) {
            case -1:
                errorBus.sendErrorEvent(ErrorEvent.HandleNoInternet.INSTANCE);
                break;
            case 401: {
                errorBus.sendErrorEvent(ErrorEvent.Handle401.INSTANCE);
                // The 401 event is sent first, then the stored auth token is cleared by writing an
                // empty string.
                Object result = manager.setStringValue("", "PREFS_AUTH_TOKEN", continuation);
                // If the write suspends, return the suspension marker so the caller resumes later.
                // The 401 event has already been sent by then.
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            }

            case 402:
                // Only 402 passes the exception's message on to its event.
                errorBus.sendErrorEvent(new ErrorEvent.Handle402(error.getExpMessage()));
                break;
            case 403:
                errorBus.sendErrorEvent(ErrorEvent.Handle403.INSTANCE);
                break;
            // 404 and 500 share one event.
            case 404:
            case 500:
                errorBus.sendErrorEvent(ErrorEvent.Handle404And500.INSTANCE);
                break;
            case 409:
                errorBus.sendErrorEvent(ErrorEvent.Handle409.INSTANCE);
                break;
            case 423:
                errorBus.sendErrorEvent(ErrorEvent.Handle423.INSTANCE);
                break;
            default:
                break;
        }
        // Returning Unit means the call finished without suspending.
        return Unit.INSTANCE;
    }

}
