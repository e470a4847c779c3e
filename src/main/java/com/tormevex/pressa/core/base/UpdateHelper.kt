package com.tormevex.pressa.core.base

import G5.j_2
import H5.a_2
import H5.b_2
import android.app.Activity
import g.c_2
import g.l_2

object UpdateHelper {

    fun checkUpdate(
        appUpdateManager: b_2,
        updateLauncher: c_2<l_2>,
        activity: Activity,
        allowUpdate: Boolean
    ) {
        // With allowUpdate false no update info is requested and the launcher is never called.
        if (allowUpdate) {
            val appUpdateInfoTask = appUpdateManager.a()
            appUpdateInfoTask.d(j_2.a) { appUpdateInfo: a_2 ->
                handleUpdateInfo(updateLauncher, appUpdateInfo)
            }
        }
    }

    private fun handleUpdateInfo(
        updateLauncher: c_2<l_2>, appUpdateInfo: a_2
    ) {
        // Any other value of a ends here without starting the launcher.
        if (appUpdateInfo.a == 2) {
            val updateIntent = appUpdateInfo.c
            // The update flow is started at most once per update info
            if (updateIntent != null && !appUpdateInfo.d) {
                appUpdateInfo.d = true
                updateLauncher.a(l_2(updateIntent.intentSender, null, 0, 0))
            }
        }
    }
}
