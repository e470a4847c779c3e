package com.tormevex.pressa.core.base;

import com.tormevex.pressa.core.base.events.ErrorEvent;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface representing an event bus for handling error events. Provides methods to send
 * error events and to observe the stream of error events.
 */
public interface ErrorEventsBus {

    /**
     * Sends an error event to the bus.
     *
     * @param event The error event to send.
     * @return True if the event was successfully sent; otherwise, false.
     */
    boolean sendErrorEvent(ErrorEvent event);

    /**
     * Provides a stream of error events for collection. This Flow can be used to observe
     * error events that are sent through the event bus.
     *
     * @return A Flow that emits error events.
     */
    Flow<ErrorEvent> getEventErrorFlow();

}
