/*
 * Buffers error events in a channel and exposes them as a flow in which each event goes to exactly
 * one collector.
 */
package com.tormevex.pressa.core.base

import com.tormevex.pressa.core.base.events.ErrorEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class ErrorEventsImpl : ErrorEventsBus {

    private val eventErrorChannel = Channel<ErrorEvent>(Channel.BUFFERED)
    private val eventErrorFlow = eventErrorChannel.receiveAsFlow()

    override fun getEventErrorFlow() = eventErrorFlow

    override fun sendErrorEvent(event: ErrorEvent): Boolean {
        // trySend never suspends, so false means the buffer was full or the channel was closed.
        return eventErrorChannel.trySend(event).isSuccess
    }
}
