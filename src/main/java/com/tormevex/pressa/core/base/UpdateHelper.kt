/*
 * Checks the Play store for an app update and, if one is available, starts a flexible update flow
 * through the caller's result launcher. checkUpdate requests the update info asynchronously and
 * hands a successful result to handleUpdateInfo on the main thread.
 */
package com.tormevex.pressa.core.base

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

object UpdateHelper {

    fun checkUpdate(
        appUpdateManager: AppUpdateManager,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        activity: Activity,
        allowUpdate: Boolean
    ) {
        // When allowUpdate is false, the manager is never queried, so no update flow can start.
        if (allowUpdate) {
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // Only a success listener is registered, so a failed info request is dropped silently;
            // the main-thread executor keeps the launcher call on the UI thread.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { appUpdateInfo: AppUpdateInfo ->
                handleUpdateInfo(appUpdateManager, updateLauncher, appUpdateInfo)
            }
        }
    }

    private fun handleUpdateInfo(
        appUpdateManager: AppUpdateManager,
        updateLauncher: ActivityResultLauncher<IntentSenderRequest>, appUpdateInfo: AppUpdateInfo
    ) {
        // Any other availability ends here without starting the launcher.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The update flow is started at most once per update info: the manager refuses an
            // info whose flow was already started.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo, updateLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE)
            )
        }
    }
}
