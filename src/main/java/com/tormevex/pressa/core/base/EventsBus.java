package com.tormevex.pressa.core.base;

import com.tormevex.pressa.core.base.events.Event;

import kotlinx.coroutines.flow.Flow;

/**
 * Interface representing an event bus that facilitates sending and receiving events.
 * Provides methods to send events and to observe two different types of event streams.
 */
public interface EventsBus {

    /**
     * Sends an event to the bus.
     *
     * @param event The event to be sent.
     */
    void sendEvent(Event event);

    /**
     * Sends an event directly to the profile event stream.
     * This can be used for events that are specific to user profile actions or updates.
     *
     * @param event The event to be sent to the profile stream.
     */
    void sendEventToProfile(Event event);

    /**
     * Provides a stream of events for collection. This Flow can be used to observe
     * generic events that are sent through the event bus.
     *
     * @return A Flow that emits generic events.
     */
    Flow<Event> getFlowEvent();

    /**
     * Provides a stream of events related specifically to the profile.
     * This can be used to observe profile-specific events.
     *
     * @return A Flow that emits profile-related events.
     */
    Flow<Event> getProfileEventFlow();

}
