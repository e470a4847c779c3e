package com.tormevex.pressa.core.base

import com.tormevex.pressa.core.base.events.ErrorEvent
import com.tormevex.pressa.data.local.datastore.PreferenceManager
import com.tormevex.pressa.data.remote.ApiException

/**
 * Provides utility functions for handling errors and triggering appropriate error events
 * based on the type of API errors encountered. This class centralizes error handling logic
 * to delegate specific error processing actions like clearing auth tokens or showing no internet
 * connection views.
 */
object ErrorEventsHelper {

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
    suspend fun processingError(
            error: ApiException,
            errorBus: ErrorEventsBus,
            manager: PreferenceManager,
    ) {
        // -1 reports no internet. Codes not listed here send nothing.
        when (error.code) {
            -1 ->
                errorBus.sendErrorEvent(ErrorEvent.HandleNoInternet)
            401 -> {
                errorBus.sendErrorEvent(ErrorEvent.Handle401)
                // The 401 event is sent first, then the stored auth token is cleared by writing an
                // empty string.
                manager.setStringValue("", "PREFS_AUTH_TOKEN")
            }

            402 ->
                // Only 402 passes the exception's message on to its event.
                errorBus.sendErrorEvent(ErrorEvent.Handle402(error.expMessage))
            403 ->
                errorBus.sendErrorEvent(ErrorEvent.Handle403)
            // 404 and 500 share one event.
            404, 500 ->
                errorBus.sendErrorEvent(ErrorEvent.Handle404And500)
            409 ->
                errorBus.sendErrorEvent(ErrorEvent.Handle409)
            423 ->
                errorBus.sendErrorEvent(ErrorEvent.Handle423)
            else -> {}
        }
    }

}
