/*
 * Keeps two separate buffered channels, one for general events and one for profile events. Each is
 * read as a flow in which every event reaches one collector.
 */
package com.tormevex.pressa.core.base

import com.tormevex.pressa.core.base.events.Event
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class EventsImpl : EventsBus {

    private val flowEventChannel = Channel<Event>(Channel.BUFFERED)
    private val profileEventChannel = Channel<Event>(Channel.BUFFERED)

    private val flowEvent = flowEventChannel.receiveAsFlow()
    private val profileEventFlow = profileEventChannel.receiveAsFlow()

    override fun getFlowEvent() = flowEvent
    override fun getProfileEventFlow() = profileEventFlow

    /**
     * The trySend result is ignored, so an event is dropped silently when its buffer is full.
     */
    override fun sendEvent(event: Event) {
        flowEventChannel.trySend(event)
    }

    override fun sendEventToProfile(event: Event) {
        profileEventChannel.trySend(event)
    }
}
