/*
 * Error states a screen can react to: singletons where no data is needed, and data classes that
 * carry a nullable description text or an AppUpdateManager.
 */
package com.tormevex.pressa.core.base.events

import com.google.android.play.core.appupdate.AppUpdateManager

open class ErrorEvent {
    object Initial : ErrorEvent()
    /**
     * Both codes map to one event, so receivers can't tell them apart.
     */
    object Handle404And500 : ErrorEvent()
    data class Handle402(val descText: String?) : ErrorEvent()
    object Handle403 : ErrorEvent()
    object Handle409 : ErrorEvent()
    object Handle423 : ErrorEvent()
    data class Handle422(val descText: String?) : ErrorEvent()
    object HandleInternet : ErrorEvent()
    object Handle401 : ErrorEvent()
    object HandleNoInternet : ErrorEvent()
    data class HandleRestartNeeded(val appUpdateManager: AppUpdateManager) : ErrorEvent()
}
