/*
 * One-off UI signals: singletons for plain triggers, and classes that carry a text or a
 * ToggleActionBody with a subscription flag.
 */
package com.tormevex.pressa.core.base.events

import com.tormevex.pressa.data.remote.dto.ToggleActionBody

open class Event {
    object Initial : Event()
    /**
     * Plain classes compare by identity, so two events with the same text stay distinct.
     */
    class ShowSnackBar(val text: String) : Event()
    class ShowToast(val text: String) : Event()
    object UpdateContent : Event()
    object UpdateDownloadContentStatus : Event()
    class UpdateFav(
        val toggleFav: ToggleActionBody,
        val hasSubscription: Boolean,
    ) : Event()
}
