/*
 * Finds the app's launch component, then the package of the activity that answers the home intent,
 * and picks the first badger whose launcher set holds that package. The chosen badger builds the
 * broadcast for that component and sends it through the Context that Koin supplies. Every badger
 * object inherits the same sending step and differs only in the intent it builds.
 */
package com.tormevex.pressa.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The unread count on the app's launcher icon, sent in the badge broadcast of whichever home
 * launcher is in use; launchers it doesn't know get the default broadcast. A count of 0 clears it.
 */
object NotificationBadge : KoinComponent {

    /**
     * Looked up from Koin on each read, so Koin must hold a Context before applyCount or a
     * broadcast runs.
     */
    private val context: Context get() = get()

    fun applyCount(count: Int) {
        // An app with no launcher activity has no component to badge, so nothing is sent.
        val component = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        // Null when no home activity resolves. Then no set contains it, and DefaultBadger is used.
        val launcher = context.packageManager.resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        // DefaultBadger has an empty set and is left out of this list, so it is reached only as
        // the fallback.
        val badger = listOf(AdwHomeBadger, ApexHomeBadger, AsusHomeBadger, SonyHomeBadger, XiaomiHomeBadger)
            .firstOrNull { launcher in it.launchers } ?: DefaultBadger
        badger.applyBadgeIntent(badger.intentFor(count, component))
    }

    /**
     * launchers holds the home packages whose badge broadcast this badger builds.
     */
    abstract class Badger(val launchers: Set<String>) {
        abstract fun intentFor(count: Int, component: ComponentName): Intent

        fun applyBadgeIntent(intent: Intent) = context.sendBroadcast(intent)
    }

    object AdwHomeBadger : Badger(setOf("org.adw.launcher", "org.adwfreak.launcher")) {
        override fun intentFor(count: Int, component: ComponentName) = Intent("org.adw.launcher.counter.SEND")
            .putExtra("PNAME", component.packageName).putExtra("CNAME", component.className).putExtra("COUNT", count)
    }

    object ApexHomeBadger : Badger(setOf("com.anddoes.launcher")) {
        override fun intentFor(count: Int, component: ComponentName) = Intent("com.anddoes.launcher.COUNTER_CHANGED")
            .putExtra("package", component.packageName).putExtra("count", count).putExtra("class", component.className)
    }

    object AsusHomeBadger : Badger(setOf("com.asus.launcher")) {
        /**
         * Sends the default extras with badge_vip_count set to 0 added.
         */
        override fun intentFor(count: Int, component: ComponentName) =
            DefaultBadger.intentFor(count, component).putExtra("badge_vip_count", 0)
    }

    object DefaultBadger : Badger(emptySet()) {
        override fun intentFor(count: Int, component: ComponentName) = Intent("android.intent.action.BADGE_COUNT_UPDATE")
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", component.packageName)
            .putExtra("badge_count_class_name", component.className)
    }

    object SonyHomeBadger : Badger(setOf("com.sonyericsson.home", "com.sonymobile.home")) {
        /**
         * A count of 0 sets SHOW_MESSAGE to false, which hides the badge, while MESSAGE still
         * carries "0".
         */
        override fun intentFor(count: Int, component: ComponentName) = Intent("com.sonyericsson.home.action.UPDATE_BADGE")
            .putExtra("com.sonyericsson.home.intent.extra.badge.ACTIVITY_NAME", component.className)
            .putExtra("com.sonyericsson.home.intent.extra.badge.SHOW_MESSAGE", count > 0)
            .putExtra("com.sonyericsson.home.intent.extra.badge.MESSAGE", count.toString())
            .putExtra("com.sonyericsson.home.intent.extra.badge.PACKAGE_NAME", component.packageName)
    }

    object XiaomiHomeBadger : Badger(setOf("com.miui.home", "com.miui.miuilite", "com.mi.android.globallauncher")) {
        /**
         * The component goes in as "package/class". A count of 0 sends empty text instead of "0".
         */
        override fun intentFor(count: Int, component: ComponentName) = Intent("android.intent.action.APPLICATION_MESSAGE_UPDATE")
            .putExtra("android.intent.extra.update_application_component_name", component.packageName + "/" + component.className)
            .putExtra("android.intent.extra.update_application_message_text", if (count == 0) "" else count.toString())
    }
}
